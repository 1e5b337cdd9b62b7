package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.code.app.view.main.reward.model.Reward;

/**
 * Binding of the reward profile screen (fragment_reward_profile): its toolbar, the list of items to
 * redeem, the action button and the bound Reward (variable slot 1).
 */
public abstract class RewardProfileBinding extends androidx.databinding.f_2 {
    public static final int defaultCode = 0;

    public final Toolbar toolbar;
    public final RecyclerView listView;
    public final View actionButton;
    public Reward reward;

    protected RewardProfileBinding(Object bindingComponent, View root, Toolbar toolbar, RecyclerView listView, View actionButton) {
        super(root, 0, bindingComponent);
        this.toolbar = toolbar;
        this.listView = listView;
        this.actionButton = actionButton;
    }
}
