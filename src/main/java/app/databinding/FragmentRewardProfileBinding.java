/*
 * Fills the reward profile screen from one Reward. W stores the variable and sets dirty bit 1, and
 * S sets bit 2 for a full rebind. O takes the bits and writes both texts, or null texts when no
 * Reward is set, while R reports whether bits are still pending. The dirty flags are the only
 * state these calls share, and every access to them holds the instance lock.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.code.app.view.main.reward.model.Reward;
import com.videodownloader.imgurvideodownloader.R;

import databinding.RewardProfileBinding;

/**
 * Binds a Reward to the reward profile screen: the total gems (slot 1) and the ads-free end (slot
 * 2). Toolbar, list and action button are looked up by id.
 */
public final class FragmentRewardProfileBinding extends RewardProfileBinding {
    /**
     * Id to slot for the three views handed to the base class. Slots 0 to 2 (root, gems, ads-free)
     * are not in this map.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.listView, 4);
        sViewsWithIds.put(R.id.actionButton, 5);
    }

    public final TextView gemsView;
    public final TextView adsFreeView;
    public long mDirtyFlags = -1L;

    public FragmentRewardProfileBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots, 0 to 5, one for each view used below.
        this(bindingComponent, root, androidx.databinding.f_2.U(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentRewardProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Toolbar) bindings[3], (RecyclerView) bindings[4], (View) bindings[5]);
        this.gemsView = (TextView) bindings[1];
        this.adsFreeView = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        this.gemsView.setTag(null);
        this.adsFreeView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        S();
    }

    @Override
    public void O() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means a W or S made during this pass sets fresh
            // bits that R will report, rather than being lost.
            this.mDirtyFlags = 0L;
        }
        // Bit 1 comes from W and bit 2 from S. For example, S then W gives 3, and one pass binds
        // both texts.
        if ((dirtyFlags & 3L) == 0L) {
            return;
        }
        Reward reward = this.reward;
        Context context = r.getContext();
        gemsView.setText(reward != null ? reward.getTotalGems(context) : null);
        adsFreeView.setText(reward != null ? reward.getAdsFreeEndTitle(context) : null);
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
        this.reward = (Reward) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        u();
        V();
        return true;
    }
}
