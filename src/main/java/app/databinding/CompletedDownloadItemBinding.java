/*
 * Shows a finished download: the thumbnail, caption, file name, display name, size and source URL
 * taken from the DownloadItem's update. Construction follows the other item bindings: seven view
 * slots, tags cleared, registration under R.id.dataBinding, then S. O snapshots and clears the
 * dirty flags and derives strings and visibility flags from the update. It also adds local bits
 * 4/8 and 16/32 that decide which extra getters get called; those bits stay in the local copy and
 * never return to mDirtyFlags. W sets bit 1, S sets bit 2, and R reports whether any bit remains.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingutils.DataBindingUtils;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.utils.FileUtils;
import com.code.app.view.download.DownloadItem;
import com.videodownloader.imgurvideodownloader.R;

import java.util.Objects;

public final class CompletedDownloadItemBinding extends DownloadItemBaseBinding2 {
    /**
     * Bit 1 means a new item and bit 2 a full refresh; -1 has every bit set until the
     * constructor's S call sets it to 2.
     */
    public long mDirtyFlags = -1L;

    public CompletedDownloadItemBinding(@NonNull View root,
            @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root,
                androidx.databinding.f_2.U(bindingComponent, root, 7, null, null));
    }

    private CompletedDownloadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping is thumbnail 6, caption 1, fileName 3, url 5, fileSize 4, source 2; slot 0
        // is the root ConstraintLayout, whose tag is cleared below.
        super(bindingComponent, root,
                ((ImageView) bindings[6]),
                ((TextView) bindings[1]),
                ((TextView) bindings[3]),
                ((TextView) bindings[5]),
                ((TextView) bindings[4]),
                ((TextView) bindings[2]));
        N();
        this.thumbnail.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.caption.setTag(null);
        this.fileName.setTag(null);
        this.url.setTag(null);
        this.fileSize.setTag(null);
        this.source.setTag(null);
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
        long dirtyFlagsItem = (dirtyFlags & 3L);
        DownloadUpdate downloadItemUpdate = null;
        String sourceUrl = null;
        boolean downloadItemUpdateIsImage = false;
        boolean hasSourceUrl = false;
        String captionString = null;
        boolean displayNameVisible = false;
        boolean fileSizeVisible = false;
        boolean fileVisible = false;
        String fileString = null;
        String fileSizeString = null;
        String downloadItemUpdateThumbnail = null;
        String downloadItemUpdateDisplayName = null;
        boolean captionVisible = false;
        // With a null item or update, every string from the update stays null, the size stays 0
        // and each visibility flag ends false.
        if (dirtyFlagsItem != 0L) {
            if (downloadItem != null) {
                downloadItemUpdate = downloadItem.update;
            }
            long downloadItemUpdateSize = 0L;
            String downloadItemUpdateCaption = null;
            String downloadItemUpdateFile = null;
            if (downloadItemUpdate != null) {
                sourceUrl = downloadItemUpdate.getOriginalUrl();
                downloadItemUpdateIsImage = downloadItemUpdate.isImage();
                downloadItemUpdateThumbnail = downloadItemUpdate.getDownloadThumb();
                downloadItemUpdateCaption = downloadItemUpdate.getDownloadGroupTitle();
                downloadItemUpdateDisplayName = downloadItemUpdate.getFileName();
                downloadItemUpdateSize = downloadItemUpdate.getTotalSize();
                downloadItemUpdateFile = downloadItemUpdate.getDownloadFile();
            }
            // Bit 32 marks an image and bit 16 anything else; bit 16 later decides whether isVideo
            // is read.
            if (dirtyFlagsItem != 0L) {
                if (downloadItemUpdateIsImage) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            hasSourceUrl = sourceUrl != null;
            captionVisible = downloadItemUpdateCaption != null;
            // A null caption yields the label followed by ": null", and captionVisible is false in
            // that case; the file line behaves the same way.
            captionString = this.caption.getResources().getString(R.string.label_caption) + ": " + downloadItemUpdateCaption;
            displayNameVisible = downloadItemUpdateDisplayName != null;
            // Only a positive size counts as visible. A size of 0, which is also the value when
            // there is no update, gives false, yet formatFileSize is still called with it.
            fileSizeVisible = downloadItemUpdateSize > 0L;
            String sizeUnit = FileUtils.formatFileSize(downloadItemUpdateSize);
            fileVisible = downloadItemUpdateFile != null;
            fileString = this.fileName.getResources().getString(R.string.label_file) + ": " + downloadItemUpdateFile;
            // Bit 8 means a source URL exists and bit 4 means it does not; bit 4 gates the
            // getDownloadUrl fallback. Example: a non-image update with no original URL takes
            // dirtyFlags 1 to 1 | 16 | 4 = 21, so both isVideo and getDownloadUrl are read.
            if ((dirtyFlags & 3L) != 0L) {
                if (hasSourceUrl) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            fileSizeString = this.fileSize.getResources().getString(R.string.label_file_size) + ": " + sizeUnit;
        }
        // The video flag is only read when the item is not an image.
        boolean thumbnailVisible = (dirtyFlags & 16L) != 0L && downloadItemUpdate != null ? downloadItemUpdate.isVideo() : false;
        // The plain URL is only read when there is no source URL.
        String downloadItemUpdateUrl = (dirtyFlags & 4L) != 0L && downloadItemUpdate != null ? downloadItemUpdate.getDownloadUrl() : null;
        // Both masks test the same bits 1 and 2, so the values derived above and the view updates
        // below always happen together.
        long dirtyFlagsViews = (dirtyFlags & 3L);
        String urlString;
        if (dirtyFlagsViews != 0L) {
            // The original URL takes precedence; without it the download URL is shown, and that
            // URL may also be null.
            if (!hasSourceUrl) {
                sourceUrl = downloadItemUpdateUrl;
            }
            // Images always get a visible thumbnail; other items only when isVideo returned true.
            if (downloadItemUpdateIsImage) {
                thumbnailVisible = true;
            }
            urlString = this.source.getResources().getString(R.string.label_url) + ": " + sourceUrl;
        } else {
            // These defaults go unused, because the view updates below only run when bit 1 or 2 is
            // set.
            urlString = null;
            thumbnailVisible = false;
        }
        DataBindingUtils dataBindingUtils;
        if (dirtyFlagsViews != 0L) {
            dataBindingUtils = w.getDataBindingUtils();
            ImageView view = this.thumbnail;
            dataBindingUtils.getClass();
            // The thumbnail URL is passed for every kind of item, including those whose visibility
            // flag is false.
            DataBindingUtils.setImageUrl(view, downloadItemUpdateThumbnail);
            dataBindingUtils = w.getDataBindingUtils();
            view = this.thumbnail;
            // Objects.requireNonNull only checks the fetched instance; setImageUrl and setVisible
            // are called statically.
            Objects.requireNonNull(dataBindingUtils);
            DataBindingUtils.setVisible(view, thumbnailVisible);
            com.bumptech.glide.d_2.L(this.caption, captionString);
            dataBindingUtils = w.getDataBindingUtils();
            TextView textView = this.caption;
            Objects.requireNonNull(dataBindingUtils);
            DataBindingUtils.setVisible(textView, captionVisible);
            com.bumptech.glide.d_2.L(this.fileName, fileString);
            dataBindingUtils = w.getDataBindingUtils();
            textView = this.fileName;
            Objects.requireNonNull(dataBindingUtils);
            DataBindingUtils.setVisible(textView, fileVisible);
            // The url view receives the file name, and the source view receives the labelled URL
            // built above.
            com.bumptech.glide.d_2.L(this.url, downloadItemUpdateDisplayName);
            dataBindingUtils = w.getDataBindingUtils();
            textView = this.url;
            Objects.requireNonNull(dataBindingUtils);
            DataBindingUtils.setVisible(textView, displayNameVisible);
            com.bumptech.glide.d_2.L(this.fileSize, fileSizeString);
            dataBindingUtils = w.getDataBindingUtils();
            textView = this.fileSize;
            Objects.requireNonNull(dataBindingUtils);
            DataBindingUtils.setVisible(textView, fileSizeVisible);
            com.bumptech.glide.d_2.L(this.source, urlString);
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
        // Assigning 2 replaces any pending bit 1; either bit makes O rebuild every view.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        V();
    }

    @Override
    public final boolean W(int variableId, Object variable) {
        // Any variableId is accepted; a null item is stored as well, and O then shows the empty
        // state described above.
        this.downloadItem = (DownloadItem) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        u();
        V();
        return true;
    }
}
