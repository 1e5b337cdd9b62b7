package viewer;

import adapter.ViewHolder;
import photoview.PhotoView;

/**
 * Builds the media viewer's pages: each page gets its own zoomable image view to place.
 */
public interface ViewHolderFactory {
    ViewHolder createViewHolder(PhotoView photoView);
}
