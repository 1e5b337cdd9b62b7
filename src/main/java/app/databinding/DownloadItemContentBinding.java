/*
 * Gives the active-row content binding its own type, apart from other row bindings, while passing
 * every view unchanged to the shared base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.app.view.download.DownloadItemView;

/** Binding of an active download row's content (inc_download_item_content). */
public abstract class DownloadItemContentBinding extends DownloadItemBaseBinding {
    public DownloadItemContentBinding(Object bindingComponent, View root, DownloadItemView downloadItemView,
            ImageView thumbnail, TextView titleView, TextView groupTitleView) {
        super(bindingComponent, root, downloadItemView, thumbnail, titleView, groupTitleView);
    }
}
