/*
 * On dismiss, calls one of the view's two prompt callbacks depending on `mode`, then in either
 * case saves `show_next_image_prompt` as true. `apply()` writes the preference in the background
 * without waiting.
 */
package com.code.app.view.download;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class PromptDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final DownloadInputView view;
    public final SharedPreferences preferences;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any mode other than 0 takes the alternate callback; the preference write is the same in
        // both branches.
        switch (this.mode) {
            case 0: {
                this.view.onPromptDismissed();
                SharedPreferences.Editor editor = this.preferences.edit();
                editor.putBoolean("show_next_image_prompt", true);
                editor.apply();
                break;
            }
            default: {
                this.view.onAlternatePromptDismissed();
                SharedPreferences.Editor editor = this.preferences.edit();
                editor.putBoolean("show_next_image_prompt", true);
                editor.apply();
            }
        }
    }

    public PromptDismissListener(DownloadInputView view, SharedPreferences preferences, int mode) {
        this.mode = mode;
        this.view = view;
        this.preferences = preferences;
    }
}
