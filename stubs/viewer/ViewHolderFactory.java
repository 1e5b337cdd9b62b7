// Stand-in for the image viewer library's page factory (no registry here serves the library).
package viewer;

import adapter.ViewHolder;
import photoview.PhotoView;

/**
 * Builds the media viewer's pages: each page gets its own zoomable image view to place.
 */
public interface ViewHolderFactory {
    ViewHolder createViewHolder(PhotoView photoView);
}
