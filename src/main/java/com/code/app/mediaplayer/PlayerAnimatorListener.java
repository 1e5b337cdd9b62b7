/*
 * Listens to a PlayerImpl volume animation. When the animation ends or is cancelled, it clears the
 * player's volumeAnimator field and runs the matching optional callback. Start and repeat are
 * ignored.
 */
package com.code.app.mediaplayer;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class PlayerAnimatorListener implements Animator.AnimatorListener {
    public final Function0 onCancelAction;
    public final Function0 onEndAction;
    public final PlayerImpl playbackManager;

    /**
     * The first action runs on end and the second on cancel. Android's Animator reports end after
     * a cancel too, so a cancelled animation runs both.
     */
    public PlayerAnimatorListener(PlayerImpl playbackManager, Function0 action, Function0 action2) {
        this.playbackManager = playbackManager;
        this.onEndAction = action;
        this.onCancelAction = action2;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // The field is cleared before the callback runs, so a callback that starts a new volume
        // animation keeps its new animator.
        playbackManager.volumeAnimator = null;
        Function0 action = onCancelAction;
        if (action != null) {
            action.invoke();
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        playbackManager.volumeAnimator = null;
        Function0 endAction = onEndAction;
        if (endAction != null) {
            endAction.invoke();
        }
    }
}
