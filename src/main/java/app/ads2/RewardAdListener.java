/*
 * Handles ad results for one named source and, on result type 2, grants a reward through the
 * attached AdShowState. The amount is 1 unless the result data's text gives a non-null Integer
 * through m_2.I. The grant is launched as a RewardGrantedCoroutine through b0_2.u. Result types -1
 * and 1 detach the state, after which type-2 results do nothing.
 */
package app.ads2;

import androidx.fragment.app.FragmentActivity;

import com.quatera.lib.AdListener2;
import com.code.app.view.main.reward.AdShowState;
import com.code.app.view.main.reward.RewardGrantedCoroutine;
import com.code.app.view.main.reward.RewardManager;
import com.code.data.datastore.MultiLogger;
import com.google.android.play.core.assetpacks.q0_2;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.text.m_2;
import kotlinx.coroutines.b0_2;
import logging.AppLogHolder;
import ya.d_2;

public final class RewardAdListener implements AdListener2 {
    public final String adSourceName;
    /**
     * Set to null on result type -1 or 1; type 2 leaves it attached.
     */
    public AdShowState listener;

    public RewardAdListener(String adSourceName, AdShowState listener) {
        d_2.n(adSourceName, "adSourceName");
        this.adSourceName = adSourceName;
        this.listener = listener;
    }

    @Override
    public final void onResult(int type, Object data) {
        if (type == 2) {
            AdShowState adShowState = this.listener;
            if (adShowState != null) {
                // This default holds when data is null, its text is null, or m_2.I returns null.
                int rewardAmount = 1;
                if (data != null) {
                    String dataString = data.toString();
                    if (dataString != null) {
                        Integer parsed = m_2.I(dataString);
                        if (parsed != null) {
                            rewardAmount = parsed;
                        }
                    }
                }
                String adSourceName = this.adSourceName;

                d_2.n(adSourceName, "rewardedName");
                MultiLogger logger = AppLogHolder.logger;
                Object[] emptyArgs = new Object[0];
                logger.getClass();
                MultiLogger.logVerbose(emptyArgs);

                AtomicBoolean showed = adShowState.shownFlag;
                RewardManager manager = adShowState.manager;
                FragmentActivity activity = adShowState.activity;
                int amount = rewardAmount;

                // The reward is granted only once per shown ad
                synchronized (showed) {
                    if (showed.get()) {
                        showed.set(false);
                        manager.getClass();
                        b0_2.u(q0_2.u(activity), null, 0, new RewardGrantedCoroutine(activity, manager, adSourceName, amount), 3);
                    }
                }
            }
        }

        // This check is separate from the type-2 branch, so a type-2 result never detaches the
        // state.
        if (type == -1 || type == 1) {
            this.listener = null;
        }
    }
}
