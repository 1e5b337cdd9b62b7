/*
 * Shows the title of the item to redeem and, when a Reward is also set, when ads-free time would
 * end. W stores a variable and sets its dirty bit, S marks everything dirty, and O reads and
 * clears the bits, then writes both texts. The flags are guarded by the binding's own lock.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.code.app.view.main.reward.model.BuyItem;
import com.code.app.view.main.reward.model.Reward;
import com.videodownloader.imgurvideodownloader.R;

/**
 * Binds the item to redeem and the current Reward to the redeem confirmation: the item's title
 * (slot 1) and when ads-free time would end after redeeming it (slot 2).
 */
public final class FragmentRedeemConfirmationBinding extends RewardItemBinding {
    public final TextView titleView;
    public final TextView endView;
    /**
     * Starts at -1, with every bit set; the constructor's S call then sets it to 4, the
     * full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public FragmentRedeemConfirmationBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, androidx.databinding.f_2.U(bindingComponent, root, 3, null, null));
    }

    private FragmentRedeemConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three-element array holds the redeem view at index 0, the title at 1 and the end
        // text at 2.
        super(bindingComponent, root, (View) bindings[0]);
        this.titleView = (TextView) bindings[1];
        this.endView = (TextView) bindings[2];
        this.redeemView.setTag(null);
        this.titleView.setTag(null);
        this.endView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets it be found again from that
        // view.
        root.setTag(R.id.dataBinding, this);
        S();
    }

    @Override
    public void O() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting together under the lock means a change that arrives during
            // binding sets a new bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 7 covers bit 1 (item), bit 2 (reward) and bit 4 (full rebind); with none of them set,
        // nothing is redrawn.
        if ((dirtyFlags & 7L) == 0L) {
            return;
        }
        BuyItem item = this.item;
        Reward reward = this.reward;
        Context context = r.getContext();
        titleView.setText(item != null ? item.getTitleText(context) : null);
        // Both texts are recomputed whichever bit was set; the end text stays empty until both
        // item and reward are present.
        endView.setText(item != null && reward != null ? item.getAdditionalAdsFreeEnd(context, reward) : null);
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
            this.mDirtyFlags = 4L;
        }
        V();
    }

    /** Slot 1 takes the BuyItem, slot 2 the Reward; other slots are not bound here. */
    @Override
    public boolean W(int variableId, Object variable) {
        if (variableId == 1) {
            this.item = (BuyItem) variable;
        } else if (variableId == 2) {
            this.reward = (Reward) variable;
        } else {
            // Other slots leave the flags unchanged and report that they were not bound.
            return false;
        }
        synchronized (this) {
            // The slot id doubles as its dirty bit. For example, a new Reward sets bit 2, and 2 &
            // 7 is nonzero, so the next O pass redraws.
            this.mDirtyFlags |= variableId;
        }
        u();
        V();
        return true;
    }
}
