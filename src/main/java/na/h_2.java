package na;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Material's BottomSheetDialog under the short name the sheet view uses: f is the
 * dismiss-with-animation flag, b the sheet's behavior and c() makes sure the behavior exists.
 */
public class h_2 extends BottomSheetDialog {

    public h_2(Context context) {
        super(context);
    }

    public boolean getF() {
        return getDismissWithAnimation();
    }

    public void setF(boolean dismissWithAnimation) {
        setDismissWithAnimation(dismissWithAnimation);
    }

    public BottomSheetBehavior<FrameLayout> getB() {
        return getBehavior();
    }

    /** Creates the container and the behavior if they do not exist yet. */
    public void c() {
        getBehavior();
    }
}
