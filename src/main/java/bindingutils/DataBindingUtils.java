package bindingutils;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Binding adapters of the list rows: an image loaded from a URL or path, and a view shown or
 * removed from the layout.
 */
public final class DataBindingUtils {
    public static final DataBindingUtils INSTANCE = new DataBindingUtils();

    private DataBindingUtils() {
    }

    public static void setImageUrl(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
