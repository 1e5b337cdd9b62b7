/*
 * Shows a congratulation screen with two Lottie animations, a message and an exit button.
 * createContentView inflates fragment_reward_congratulation, looks up each required child by ID
 * and stores them in a g_2 binding. initState then attaches the exit button's click listener, so
 * createContentView must run before it.
 */
package com.code.app.view.main.reward;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.code.app.view.base.BaseFragment;
import com.google.android.material.button.MaterialButton;
import com.videodownloader.imgurvideodownloader.R;

import runtime.NullChecks;

public final class CongratulationFragment extends BaseFragment {
    public static final int defaultCode;
    /**
     * Stays null until createContentView finds every view; initState throws through
     * throwUninitialized while it is null.
     */
    public androidx.fragment.app.g_2 binding;

    static {
        defaultCode = 0;
    }

    @Override
    public final void initState() {
        androidx.fragment.app.g_2 currentBinding = this.binding;
        if (currentBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((MaterialButton) currentBinding.c).setOnClickListener(new com.applovin.impl.a.a.c_2(this, 7));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void setupListeners() {
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_reward_congratulation, null, false);
        // missingId always holds the ID of the view being looked up, so a failed lookup reports
        // the first absent view; if lottieGem is missing, the message ends with that ID's resource
        // name.
        int missingId = R.id.btnExit;
        MaterialButton materialButton = (MaterialButton) com.bumptech.glide.d_2.g(R.id.btnExit, view);
        if (materialButton != null) {
            missingId = R.id.lottieAchievement;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) com.bumptech.glide.d_2.g(R.id.lottieAchievement, view);
            if (lottieAnimationView != null) {
                missingId = R.id.lottieGem;
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) com.bumptech.glide.d_2.g(R.id.lottieGem, view);
                if (lottieAnimationView2 != null) {
                    missingId = R.id.tvMessage;
                    TextView textView = (TextView) com.bumptech.glide.d_2.g(R.id.tvMessage, view);
                    if (textView != null) {
                        // The views are handed to the binding in this order: the root, the button,
                        // both animations, the message, then 2.
                        this.binding = new androidx.fragment.app.g_2((ConstraintLayout) view, materialButton, lottieAnimationView, lottieAnimationView2, textView, 2);
                        // bindingType is fixed at 2, so case 2 runs; both branches return the root
                        // read back from binding.b after a null check.
                        int bindingType = 2;
                        switch (bindingType) {
                            case 2:
                                ConstraintLayout constraintLayout = (ConstraintLayout) this.binding.b;
                                NullChecks.checkExpressionNotNull(constraintLayout, "getRoot(...)");
                                return constraintLayout;
                            default:
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.binding.b;
                                NullChecks.checkExpressionNotNull(constraintLayout2, "getRoot(...)");
                                return constraintLayout2;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, e.g. a missing btnExit gives "Missing required
        // view with ID: " followed by that ID's full resource name.
        String str = "Missing required view with ID: ";
        String resourceName = view.getResources().getResourceName(missingId);
        str = str.concat(resourceName);
        throw new NullPointerException(str);
    }
}
