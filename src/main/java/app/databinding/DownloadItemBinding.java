/*
 * Binds an in-progress DownloadItem to a row of the download list. Only the item view, the
 * thumbnail, a video-marker image and two title views take values; the buttons, the progress bar
 * and the other text slots are cast once and then dropped. O snapshots and clears the dirty flags
 * and derives image, video and audio kinds from the item's update. It then passes speed, ETA,
 * progress and state to the DownloadItemView and loads either an audio icon or the thumbnail
 * through a com.bumptech.glide chain. Last it sets visibility and titles. W and setDownloadItem
 * set bit 1, S sets bit 2, and R reports any leftover bits.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingutils.DataBindingUtils;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.utils.AppHolder;
import com.code.app.view.download.DownloadItem;
import com.code.app.view.download.DownloadItemView;
import com.code.data.datastore.MultiLogger;
import com.videodownloader.imgurvideodownloader.R;

import java.util.Objects;

import logging.AppLogHolder;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class DownloadItemBinding extends DownloadItemBaseBinding {
    /**
     * Holds slot 3, an ImageView whose visibility follows isVideo alone.
     */
    public final ImageView mboundView0;
    public long mDirtyFlags = -1L;
    /**
     * Slots 5 to 14 are keyed by their view ids, and the constructor casts each one to its widget
     * type.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvExtra, 5);
        sViewsWithIds.put(R.id.tvDownloaded, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tvPercent, 8);
        sViewsWithIds.put(R.id.tvSpeed, 9);
        sViewsWithIds.put(R.id.tvETA, 10);
        sViewsWithIds.put(R.id.ibDelete, 11);
        sViewsWithIds.put(R.id.ibRepost, 12);
        sViewsWithIds.put(R.id.ibDownload, 13);
        sViewsWithIds.put(R.id.ibInfo, 14);
    }

    public DownloadItemBinding(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, androidx.databinding.f_2.U(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private DownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the item view from slot 0, the thumbnail from 2, the group title from
        // 4 and the title from 1; slot 3 is kept separately in mboundView0.
        super(bindingComponent, root, ((DownloadItemView) bindings[0]), (ImageView) bindings[2], ((TextView) bindings[4]), (TextView) bindings[1]);
        // Views without bound values are only type-checked.
        ImageButton deleteButton = (ImageButton) bindings[11];
        ImageButton downloadButton = (ImageButton) bindings[13];
        ImageButton infoButton = (ImageButton) bindings[14];
        ImageButton repostButton = (ImageButton) bindings[12];
        MaterialProgressBar progressBar = (MaterialProgressBar) bindings[7];
        TextView downloadedView = (TextView) bindings[6];
        TextView etaView = (TextView) bindings[10];
        TextView extraView = (TextView) bindings[5];
        TextView percentView = (TextView) bindings[8];
        TextView speedView = (TextView) bindings[9];
        N();
        this.downloadItemView.setTag(null);
        this.thumbnail.setTag(null);
        this.mboundView0 = (ImageView) bindings[3];
        this.mboundView0.setTag(null);
        this.groupTitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        S();
    }

    @Override
    public final void O() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DownloadItem downloadItem = this.downloadItem;
        String groupTitleName = null;
        boolean isImage = false;
        long dirtyFlagsItem = (dirtyFlags & 3L);
        boolean isVideo = false;
        String titleName = null;
        DownloadUpdate update = null;
        // With a null item or update, every kind flag stays false and both titles stay null, so
        // the thumbnail and the video marker both get false.
        if (dirtyFlagsItem != 0L) {
            if (downloadItem != null) {
                update = downloadItem.update;
            }
            if (update != null) {
                isImage = update.isImage();
                groupTitleName = update.getDownloadGroupTitle();
                titleName = update.getDownloadTitle();
                isVideo = update.isVideo();
            }

            // Bit 32 marks an image and bit 16 anything else.
            if (dirtyFlagsItem != 0L) {
                if (isImage) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        }

        boolean isImageOrVideo = false;
        long dirtyFlagsUpdate = (dirtyFlags & 3L);

        // Bit 8 means image or video and bit 4 means neither; only bit 4 leads to the isAudio
        // read. Example: an audio update with dirtyFlags 1 becomes 1 | 16 | 4 = 21, isAudio is
        // read as true, and thumbnailVisible becomes true.
        if (dirtyFlagsUpdate != 0L) {
            isImageOrVideo = isImage || isVideo;
            if (dirtyFlagsUpdate != 0L) {
                if (isImageOrVideo) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        // The audio flag is only read when the item is neither image nor video.
        boolean isAudio = (dirtyFlags & 4L) != 0L && update != null ? update.isAudio() : false;
        long dirtyFlagsViews = (dirtyFlags & 3L);
        // The thumbnail is visible for any image, video or audio update; any other kind, or a
        // missing update, gives false.
        boolean thumbnailVisible = dirtyFlagsViews != 0L ? (isImageOrVideo || isAudio) : false;
        DataBindingUtils dataBindingUtils;
        if (dirtyFlagsViews != 0L) {
            dataBindingUtils = w.getDataBindingUtils();
            DownloadItemView itemView = this.downloadItemView;
            Objects.requireNonNull(dataBindingUtils);
            ya.d_2.n(itemView, "view");
            // With a null item these four setters are skipped, so the DownloadItemView gets no new
            // values from this pass.
            if (downloadItem != null) {
                itemView.setSpeed(downloadItem);
                itemView.setETA(downloadItem);
                itemView.setProgress(downloadItem);
                itemView.setDownloadState(downloadItem);
            }
            dataBindingUtils = w.getDataBindingUtils();
            ImageView view = this.thumbnail;
            Objects.requireNonNull(dataBindingUtils);
            ya.d_2.n(view, "view");
            // Any Throwable from either request branch is caught and logged, so the visibility and
            // title updates below still run.
            try {
                String thumbnailUrl = null;
                String path;

                // This calls update.isAudio() directly rather than using the local isAudio, so an
                // update that reports both audio and image still gets the audio icon here.
                if (update != null && update.isAudio()) {
                    int audioIcon = R.drawable.ic_baseline_audiotrack_24;
                    com.bumptech.glide.b_2.e(view).m(audioIcon).K(AppHolder.instance).C(new f4.f_2().o(R.color.colorBlack10).i().d()).G(view);
                } else {
                    if (update != null) {
                        thumbnailUrl = update.getDownloadThumb();
                    }
                    // The thumbnail URL is null when there is no update; the video fallback below
                    // is attached to this builder before the final G call on it.
                    com.bumptech.glide.n_2 requestBuilder = com.bumptech.glide.b_2.e(view).n(thumbnailUrl).K(AppHolder.instance).C(new f4.f_2().o(R.color.colorBlack10).i().b());
                    if (update != null && update.isVideo() && ya.d_2.d(update.getDownloadThumb(), update.getMediaUrl())) {
                        // Without its own thumbnail a video falls back to a frame of the local file.
                        com.bumptech.glide.p_2 requestManager = com.bumptech.glide.b_2.e(view);
                        Uri fileUri = update.getDownloadFileUri();
                        // The string form of the file Uri is preferred; getDownloadFile is used
                        // when the Uri or its string is null.
                        if (fileUri == null || (path = fileUri.toString()) == null) {
                            path = update.getDownloadFile();
                        }
                        requestBuilder.F(requestManager.n(path).i());
                    }
                    requestBuilder.G(view);
                }
            } catch (Throwable th) {
                AppLogHolder.instance.getClass();
                MultiLogger.logError();
            }
            dataBindingUtils = w.getDataBindingUtils();
            view = this.thumbnail;
            Objects.requireNonNull(dataBindingUtils);
            DataBindingUtils.setVisible(view, thumbnailVisible);
            dataBindingUtils = w.getDataBindingUtils();
            view = this.mboundView0;
            Objects.requireNonNull(dataBindingUtils);
            // The marker follows isVideo alone, while the thumbnail visibility above also includes
            // images and audio.
            DataBindingUtils.setVisible(view, isVideo);
            com.bumptech.glide.d_2.L(this.groupTitleView, groupTitleName);
            com.bumptech.glide.d_2.L(this.titleView, titleName);
        }
    }

    @Override
    public final boolean R() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void S() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        V();
    }

    @Override
    public final boolean W(int variableId, Object variable) {
        // Delegating means W and a direct setter call both store the item and set bit 1 in the
        // same way.
        setDownloadItem((DownloadItem) variable);
        return true;
    }

    @Override
    public final void setDownloadItem(@Nullable DownloadItem downloadItem) {
        // Overrides the base setter that CompletedDownloadItemContainerBinding calls on its
        // DownloadItemBaseBinding child during O.
        this.downloadItem = downloadItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        u();
        V();
    }
}
