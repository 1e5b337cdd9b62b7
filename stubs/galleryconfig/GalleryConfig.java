// Stand-in for the image viewer library's builder settings (no registry here serves the library).
package galleryconfig;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Settings of one media viewer: the view drawn over the pages, the page to open at, whether the
 * status bar is hidden, the listener told the index of each page shown, the listener told when the
 * viewer closes (a Function0 or a DialogInterface.OnDismissListener) and the list view the viewer
 * was opened from.
 */
public final class GalleryConfig {
    public View overlayView;
    public int startPosition;
    public boolean hideStatusBar;
    public Function1<Integer, Unit> imageChangeListener;
    public Object dismissListener;
    public ImageView transitionView;
}
