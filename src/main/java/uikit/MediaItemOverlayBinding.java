package uikit;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout_media_item_overlay: the media viewer's close and share buttons and the
 * title of the page shown.
 */
public final class MediaItemOverlayBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton closeView;
    public final ImageButton shareView;
    public final TextView titleView;

    public MediaItemOverlayBinding(ConstraintLayout root, ImageButton ibClose, ImageButton ibShare, TextView tvTitle) {
        this.root = root;
        this.closeView = ibClose;
        this.shareView = ibShare;
        this.titleView = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
