/*
 * Wraps the in-progress download content binding in a container row. The constructor takes slot 2
 * as contentBinding, which comes from the inc_download_item_content include listed in sIncludes,
 * and then calls S. S sets this binding's bit 2 and also calls the child's S. In O, the stored
 * DownloadItem goes to contentBinding.setDownloadItem only when bit 1 or 2 was set, while
 * contentBinding.P runs on each pass. R returns true while this binding or the child still has
 * bits set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.code.app.view.download.DownloadItem;
import com.code.app.view.download.DownloadItemViewContainer;
import com.videodownloader.imgurvideodownloader.R;

public final class DownloadItemContainerBinding extends DownloadBaseBinding {
    public long mDirtyFlags = -1L;
    public static final n2.w_2 sIncludes;
    @Nullable
    public final DownloadItemContentBinding contentBinding;

    static {
        // The size 3 matches the count passed to U, and slot 2 is the slot the constructor casts
        // to DownloadItemContentBinding.
        sIncludes = new n2.w_2(3);
        sIncludes.C(0, new int[]{2}, new int[]{R.layout.inc_download_item_content}, new String[]{"inc_download_item_content"});
    }

    public DownloadItemContainerBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.f_2.U(bindingComponent, root, 3, sIncludes, null));
    }

    private DownloadItemContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        // Slot 1 can be null; when it is present the cast to FrameLayout is its only use.
        Object frame = bindings[1];
        if (frame != null) {
            FrameLayout frameLayout = (FrameLayout) (View) frame;
        }
        ((DownloadItemViewContainer) bindings[0]).setTag(null);
        this.contentBinding = (DownloadItemContentBinding) bindings[2];
        if (this.contentBinding != null) {
            this.contentBinding.x = this;
        }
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
        long dirtyFlagsContentBinding = (dirtyFlags & 3L);

        if (dirtyFlagsContentBinding != 0L) {
            // The item reaches the child once per W or S call rather than on every pass.
            this.contentBinding.setDownloadItem(downloadItem);
        }
        // Called even when no bit was set here, so a child with its own pending flags is still
        // reached.
        this.contentBinding.P();
    }

    @Override
    public final boolean R() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The child's R is consulted only when this binding's own flags are all clear.
        return this.contentBinding.R();
    }

    @Override
    public final void S() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Refreshing the child before V means one S call marks both bindings for a full update.
        this.contentBinding.S();
        V();
    }

    @Override
    public final boolean W(int variableId, Object variable) {
        this.downloadItem = (DownloadItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        u();
        V();
        return true;
    }
}
