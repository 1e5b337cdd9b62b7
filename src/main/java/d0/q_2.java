package d0;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

/** AndroidX ResourcesCompat under the short name the sheet view uses: b() reads a colour. */
public final class q_2 {

    private q_2() {
    }

    /** The colour of the given resource id, without a theme. */
    public static int b(Resources resources, int id) {
        return ResourcesCompat.getColor(resources, id, null);
    }
}
