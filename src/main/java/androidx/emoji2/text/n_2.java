package androidx.emoji2.text;

import android.app.Activity;

import com.code.app.utils.PromotionManager;
import com.code.domain.app.model.Promotion;

/**
 * Delayed action of the main screen (kind 19, the only kind made): shows the promotion through the
 * promotion manager, which first loads the promotion's icon.
 */
public final class n_2 implements Runnable {
    public final PromotionManager manager;
    public final Activity activity;
    public final Promotion promotion;
    public final int kind;

    public n_2(PromotionManager manager, Activity activity, Promotion promotion, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.promotion = promotion;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.loadIconAndShow(activity, promotion, null);
    }
}
