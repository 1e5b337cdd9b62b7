package app.databinding;

import android.view.View;

import com.code.app.view.main.reward.model.BuyItem;
import com.code.app.view.main.reward.model.Reward;

/**
 * Binding of the redeem confirmation (fragment_redeem_confirmation): the dialog's content view,
 * the item to redeem (variable slot 1) and the current Reward (slot 2).
 */
public abstract class RewardItemBinding extends androidx.databinding.f_2 {
    public final View redeemView;
    public BuyItem item;
    public Reward reward;

    protected RewardItemBinding(Object bindingComponent, View root, View redeemView) {
        super(root, 0, bindingComponent);
        this.redeemView = redeemView;
    }
}
