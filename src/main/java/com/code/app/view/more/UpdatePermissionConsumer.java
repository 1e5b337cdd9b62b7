/*
 * Receives the result of a permission request as a Boolean and acts on it. When permission is
 * granted, it opens the config's update URL through IntentLauncher, but only if an activity is
 * present and the URL is non-empty. When it is denied, a long toast tells the user.
 */
package com.code.app.view.more;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.code.domain.app.model.AppConfig;
import com.videodownloader.imgurvideodownloader.R;

import io.reactivex.rxjava3.functions.Consumer;

import intents.IntentLauncher;

public final class UpdatePermissionConsumer implements Consumer {

    public final FragmentActivity fragment;
    public final AppConfig config;

    public UpdatePermissionConsumer(FragmentActivity activityFragment, AppConfig appConfig) {
        this.fragment = activityFragment;
        this.config = appConfig;
    }

    @Override
    public final void accept(Object granted) {
        // The cast expects a Boolean: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        boolean isGranted = (Boolean) granted;
        FragmentActivity activity = this.fragment;
        if (isGranted) {
            String updateUrl = this.config.getUpdateUrl();
            if (activity != null && !TextUtils.isEmpty(updateUrl)) {
                IntentLauncher.openUrl(activity, updateUrl);
            }
        } else {
            Toast.makeText(activity, R.string.message_permission_denied, Toast.LENGTH_LONG).show();
        }
    }
}
