// Stand-in for the image viewer library's builder (no registry here serves the library).
package gallerybuilder;

import android.content.Context;

import com.code.app.view.download.DownloadListCallbacks;
import com.stfalcon.imageviewer.viewer.dialog.d_2;

import java.util.List;

import gallery.GalleryViewer;
import galleryconfig.GalleryConfig;
import viewer.ViewHolderFactory;

/**
 * Builds a full-screen media viewer over a list of items. Pages come from the view holder
 * factory; the image loader fills a page's image view when there is no factory. Set config before
 * show().
 */
public final class GalleryViewerBuilder {
    public final Context context;
    public final List<?> items;
    public final DownloadListCallbacks imageLoader;
    public final ViewHolderFactory viewHolderFactory;
    public final GalleryConfig config = new GalleryConfig();

    public GalleryViewerBuilder(Context context, List<?> items, DownloadListCallbacks imageLoader, ViewHolderFactory viewHolderFactory) {
        this.context = context;
        this.items = items;
        this.imageLoader = imageLoader;
        this.viewHolderFactory = viewHolderFactory;
    }

    /** Opens the viewer and returns it. */
    public GalleryViewer show() {
        final d_2 dialog = new d_2(context, items, imageLoader, viewHolderFactory, config);
        dialog.show();
        return new GalleryViewer(dialog);
    }
}
