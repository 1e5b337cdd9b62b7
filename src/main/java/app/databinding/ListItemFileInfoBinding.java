/*
 * Fills one row of the file list from a FileInfo. W stores the variable and sets dirty bit 1, and
 * S sets bit 2. O takes and clears the bits under the lock, then writes name, title, size,
 * duration, type, status and selection, and sets the visibility of the play icon and the options.
 * The fourteen child views reach the base class through the id map, with slot 0 being the root
 * layout. R reports pending bits.
 */
package app.databinding;

import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.code.app.downloader.model.FileInfo;
import com.videodownloader.imgurvideodownloader.R;

/**
 * Binds a FileInfo row of the file list (list_item_file_info): name, title, size, duration, type,
 * status and selection. The adapter wires the region and resolution controls itself.
 */
public final class ListItemFileInfoBinding extends FileInfoBaseBinding {
    public long mDirtyFlags = -1L;
    /**
     * Each listed id gets its own slot from 1 to 14, and the constructor passes them to the base
     * class in that order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cbSelect, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.ibLink, 3);
        sViewsWithIds.put(R.id.ivThumbnail, 4);
        sViewsWithIds.put(R.id.ivPlay, 5);
        sViewsWithIds.put(R.id.regionStartTime, 6);
        sViewsWithIds.put(R.id.regionEndTime, 7);
        sViewsWithIds.put(R.id.layoutOptions, 8);
        sViewsWithIds.put(R.id.spinnerDimens, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.tvSize, 11);
        sViewsWithIds.put(R.id.tvDuration, 12);
        sViewsWithIds.put(R.id.tvType, 13);
        sViewsWithIds.put(R.id.tvStatus, 14);
    }

    public ListItemFileInfoBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.f_2.U(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ListItemFileInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox) bindings[1], (EditText) bindings[2], (ImageButton) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (EditText) bindings[6], (EditText) bindings[7],
                (LinearLayout) bindings[8], (AppCompatSpinner) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        FileInfo info = this.fileInfo;
        // With no FileInfo, the pass ends after clearing the bits and leaves the views as they
        // were; a later W sets bit 1 again.
        if ((dirtyFlags & 3L) == 0L || info == null) {
            return;
        }
        // The display name wins over the file name when it is set. Every text goes to d_2.L
        // together with its view.
        String name = info.getName() != null ? info.getName() : info.getFileName();
        com.bumptech.glide.d_2.L(this.nameInput, name);
        com.bumptech.glide.d_2.L(this.titleView, info.getTitle());
        // A size of zero or less gives null rather than a formatted size.
        com.bumptech.glide.d_2.L(this.sizeView, info.getFileSize() > 0
                ? Formatter.formatShortFileSize(this.sizeView.getContext(), info.getFileSize()) : null);
        // Duration is in milliseconds and formatElapsedTime takes seconds, so it is divided by
        // 1000 with truncation. For example, 95999 ms becomes 95 s, shown as one minute 35
        // seconds. A duration of zero or less gives null.
        com.bumptech.glide.d_2.L(this.durationView, info.getDuration() > 0
                ? DateUtils.formatElapsedTime(info.getDuration() / 1000) : null);
        com.bumptech.glide.d_2.L(this.typeView, info.getMimeType());
        com.bumptech.glide.d_2.L(this.statusView, info.getErrorMessage());
        this.checkBox.setChecked(info.isSelected());
        // The play icon is for video only, while the options layout holding the region and
        // resolution controls shows for video or audio.
        this.playIcon.setVisibility(info.isVideo() ? View.VISIBLE : View.GONE);
        this.optionsLayout.setVisibility(info.isVideo() || info.isAudio() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean R() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
        this.fileInfo = (FileInfo) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        u();
        V();
        return true;
    }
}
