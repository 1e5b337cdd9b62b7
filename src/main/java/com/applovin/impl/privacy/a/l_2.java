package com.applovin.impl.privacy.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import android.preference.PreferenceManager;

import kotlin.jvm.functions.Function1;

/**
 * The rating prompt's "review" button (kind 1): opens the app's store page, marks the rating as
 * done so the prompt is not asked again, and passes true to the prompt's listener.
 */
public final class l_2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Function1<Boolean, ?> listener;

    public l_2(int kind, Activity activity, Function1<Boolean, ?> listener) {
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind != 1) {
            return;
        }
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        activity.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(activity), Activity.MODE_PRIVATE)
                .edit().putBoolean("KEY_RATE_DONE", true).apply();
        listener.invoke(Boolean.TRUE);
    }
}
