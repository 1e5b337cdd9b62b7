/*
 * Fills one active download row from a DownloadItem. setDownloadItem, also reached through W,
 * stores the item and sets dirty bit 1, and S sets bit 2 for a full rebind. O takes and clears the
 * bits under the lock and pushes the item to the row's views. With no item, the item view's
 * setters are skipped and both titles are cleared. R tells whether bits are still pending.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.view.download.DownloadItem;
import com.code.app.view.download.DownloadItemView;
import com.videodownloader.imgurvideodownloader.R;

/**
 * Binds a DownloadItem to an active download row's content: the item view's speed, ETA, progress
 * and state, the thumbnail (a track icon for audio), the video icon, the caption and the title.
 * The layout has the same views as inc_download_item_content_completed.
 */
public final class IncDownloadItemContentBinding extends DownloadItemContentBinding {
    public final ImageView videoIcon;
    /** Bit 0: a new item; bit 1: a full rebind. */
    public long mDirtyFlags = -1L;

    public IncDownloadItemContentBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Fifteen slots, with the view ids shared from DownloadItemBinding's map.
        this(bindingComponent, root, androidx.databinding.f_2.U(bindingComponent, root, 15, null, DownloadItemBinding.sViewsWithIds));
    }

    private IncDownloadItemContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DownloadItemView) bindings[0], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]);
        this.videoIcon = (ImageView) bindings[3];
        this.downloadItemView.setTag(null);
        this.thumbnail.setTag(null);
        this.videoIcon.setTag(null);
        this.groupTitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts with only bit 2 set, so an O call binds the views even before an item arrives.
        S();
    }

    @Override
    public void O() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) == 0L) {
            return;
        }
        DownloadItem item = this.downloadItem;
        // The row's media kind and texts all come from the item's update. A null item or update
        // clears the texts and hides both the thumbnail and the video icon.
        DownloadUpdate update = item != null ? item.update : null;
        if (item != null) {
            downloadItemView.setSpeed(item);
            downloadItemView.setETA(item);
            downloadItemView.setProgress(item);
            downloadItemView.setDownloadState(item);
        }
        boolean isVideo = update != null && update.isVideo();
        boolean isAudio = update != null && update.isAudio();
        // Audio counts as having a thumbnail. For example, an audio update makes isAudio and
        // hasThumbnail true, so the track icon shows and the video icon is hidden. An update of
        // none of the three kinds hides the thumbnail without loading anything.
        boolean hasThumbnail = update != null && (update.isImage() || isVideo || isAudio);
        if (isAudio) {
            Glide.with(thumbnail).load(R.drawable.ic_baseline_audiotrack_24).placeholder(R.color.colorBlack10).into(thumbnail);
        } else if (hasThumbnail) {
            // Only image and video thumbnails are center-cropped; the audio icon above is loaded
            // as is.
            Glide.with(thumbnail).load(update.getDownloadThumb()).placeholder(R.color.colorBlack10).centerCrop().into(thumbnail);
        }
        thumbnail.setVisibility(hasThumbnail ? View.VISIBLE : View.GONE);
        videoIcon.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        groupTitleView.setText(update != null ? update.getDownloadGroupTitle() : null);
        titleView.setText(update != null ? update.getDownloadTitle() : null);
    }

    @Override
    public boolean R() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void S() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        V();
    }

    @Override
    public boolean W(int variableId, Object variable) {
        setDownloadItem((DownloadItem) variable);
        return true;
    }

    @Override
    public void setDownloadItem(@Nullable DownloadItem downloadItem) {
        this.downloadItem = downloadItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        u();
        V();
    }
}
