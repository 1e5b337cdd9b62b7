/*
 * Fills one more-apps row from an App. W stores the variable and sets dirty bit 1, and S sets bit
 * 2. O takes and clears the bits under the lock, then sets the name and has Glide load the image
 * URL into the icon. R reports pending bits.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.code.domain.app.model.App;
import com.videodownloader.imgurvideodownloader.R;

/** Binds an App to its row in the more-apps list: its icon (slot 1) and name (slot 2). */
public final class ListItemMoreAppBinding extends androidx.databinding.f_2 {
    public final ImageView icon;
    public final TextView title;
    public App app;
    public long mDirtyFlags = -1L;

    public ListItemMoreAppBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots with no id map: 0 is the root, 1 the icon and 2 the title.
        this(bindingComponent, root, androidx.databinding.f_2.U(bindingComponent, root, 3, null, null));
    }

    private ListItemMoreAppBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves only bit 2 set, so an O call binds even before an App is given.
        S();
    }

    @Override
    public void O() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bits 1 and 2 lead to a rebind; a pass with neither set does nothing.
        if ((dirtyFlags & 3L) == 0L) {
            return;
        }
        App app = this.app;
        title.setText(app != null ? app.getName() : null);
        // With no App, the title is cleared and Glide is given a null URL for the icon.
        Glide.with(icon).load(app != null ? app.getImageUrl() : null).into(icon);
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
        this.app = (App) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        u();
        V();
        return true;
    }
}
