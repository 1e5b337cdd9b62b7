/*
 * Handles a click on a rating dialog button: it shows a thank-you toast, then sends the user to
 * the review flow or the feedback flow depending on the config's review5 flag, and finally reports
 * true to an optional callback. On the review path, a click counter stored in the given
 * preferences rises with each click until it reaches the config's reviewFbk threshold. At that
 * point the rating is marked done, together with a fixed version number, in the default-named
 * preferences file instead.
 */
package com.code.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.code.app.view.download.AdShowCallback;
import com.code.domain.app.model.AppConfig;
import com.videodownloader.imgurvideodownloader.R;

import kotlin.jvm.functions.Function1;
import app.reflect2.RangeUtils;
import intents.IntentLauncher;
import prefs.PreferenceHelper;
import runtime.Intrinsics;

public final class RatingDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final AppConfig appConfig;
    public final SharedPreferences preferences;
    /**
     * May be null; when set, it receives Boolean.TRUE after both the review and the feedback
     * branch.
     */
    public final Function1 onRatedCallback;

    public RatingDialogListener(Activity context, AppConfig appConfig, SharedPreferences preferences, AdShowCallback onRatedCallback) {
        this.activity = context;
        this.appConfig = appConfig;
        this.preferences = preferences;
        this.onRatedCallback = onRatedCallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity context = this.activity;
        Intrinsics.checkNotNullParameter(context, "$context");
        AppConfig configs = this.appConfig;
        Intrinsics.checkNotNullParameter(configs, "$configs");
        RangeUtils.showToast(context, R.string.rating_thank_you, 1);
        if (configs.getReview5()) {
            SharedPreferences preferences = this.preferences;
            // The stored count defaults to 0, so the first click gives 1; with reviewFbk 3, clicks
            // one and two store 1 and 2, and the third click takes the done branch.
            int feedbackCount = preferences.getInt("KEY_RATE_FEEDBACK_COUNT", 0) + 1;
            if (feedbackCount >= configs.getReviewFbk()) {
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // This writes through the application context's default-named preferences file
                // rather than the injected preferences object, and the feedback counter is left
                // unchanged on this path.
                applicationContext.getSharedPreferences(PreferenceHelper.getDefaultSharedPreferencesName(applicationContext), 0).edit().putBoolean("KEY_RATE_DONE", true).putInt("KEY_RATE_APP_VERSION", 24030800).apply();
            } else {
                preferences.edit().putInt("KEY_RATE_FEEDBACK_COUNT", feedbackCount).apply();
            }
            // The review flow is launched whether or not the threshold was reached in this click.
            IntentLauncher.launchReview(context);
        } else {
            IntentLauncher.sendFeedback(context);
        }
        Function1 callback = this.onRatedCallback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
    }
}
