/*
 * Fills one redeem row from a BuyItem. W stores the item and sets dirty bit 1, and S sets bit 2. O
 * takes and clears the bits under the lock and sets the title from getTitleText, using the context
 * from r. R reports pending bits.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.code.app.view.main.reward.model.BuyItem;
import com.videodownloader.imgurvideodownloader.R;

/** Binds a BuyItem to its row in the redeem list: its title text (slot 2). */
public final class ListItemRedeemBinding extends androidx.databinding.f_2 {
    public final ImageView icon;
    public final TextView title;
    public BuyItem item;
    public long mDirtyFlags = -1L;

    public ListItemRedeemBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots with no id map: root, icon and title.
        this(bindingComponent, root, androidx.databinding.f_2.U(bindingComponent, root, 3, null, null));
    }

    private ListItemRedeemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves only bit 2 set, so the next O runs with a null item and clears the title.
        S();
    }

    @Override
    public void O() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing here, under the same lock that W and S use, means a change made during this
            // pass sets new bits instead of being dropped.
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) == 0L) {
            return;
        }
        BuyItem item = this.item;
        // A null item clears the title.
        title.setText(item != null ? item.getTitleText(r.getContext()) : null);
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
        this.item = (BuyItem) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        u();
        V();
        return true;
    }
}
