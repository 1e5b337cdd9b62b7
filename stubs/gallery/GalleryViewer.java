// Stand-in for the image viewer library's viewer handle (no registry here serves the library).
package gallery;

import com.stfalcon.imageviewer.viewer.dialog.d_2;

/**
 * A media viewer on screen; dialog is the full-screen dialog that shows it.
 */
public final class GalleryViewer {
    public final d_2 dialog;

    public GalleryViewer(d_2 dialog) {
        this.dialog = dialog;
    }
}
