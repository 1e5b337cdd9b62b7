package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.code.app.view.download.DownloadItem;
import com.code.app.view.download.DownloadItemView;

/**
 * Base of the bindings of a download row's content (inc_download_item_content and
 * inc_download_item_content_completed): the item view, its thumbnail, title and group title, and
 * the bound DownloadItem.
 */
public abstract class DownloadItemBaseBinding extends androidx.databinding.f_2 {
    public final DownloadItemView downloadItemView;
    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView groupTitleView;
    public DownloadItem downloadItem;

    public DownloadItemBaseBinding(Object bindingComponent, View root, DownloadItemView downloadItemView,
            ImageView thumbnail, TextView titleView, TextView groupTitleView) {
        super(root, 0, bindingComponent);
        this.downloadItemView = downloadItemView;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.groupTitleView = groupTitleView;
    }

    public abstract void setDownloadItem(DownloadItem downloadItem);
}
