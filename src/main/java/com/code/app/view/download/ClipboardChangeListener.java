/*
 * Reacts to each primary clipboard change for the AutoDownloadService it was built with. When the
 * auto-download-on-copy preference is on, it takes a URL from the clipboard. If the social
 * interactor reports that URL as supported, it starts MainActivity from the service; otherwise the
 * change is ignored.
 */
package com.code.app.view.download;

import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;

import com.code.app.view.main.MainActivity;
import com.videodownloader.imgurvideodownloader.R;
import app.download.helpers.DownloadHelper;
import inject.Provider;
import intrinsics.Intrinsics;
import social.LazyProvider;
import social.SocialInteractor;

public final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {

    public final AutoDownloadService service;

    public ClipboardChangeListener(AutoDownloadService autoDownloadService) {
        this.service = autoDownloadService;
    }

    @Override // android.content.ClipboardManager.OnPrimaryClipChangedListener
    public final void onPrimaryClipChanged() {
        AutoDownloadService instance = AutoDownloadService.instance;
        final AutoDownloadService this$0 = this.service;
        Intrinsics.n(this$0, "this$0");
        // The preferences and socialInteractor providers must be injected into the service before
        // any clipboard change arrives; otherwise the matching branch ends in throw null.
        Provider provider = this$0.preferences;
        if (provider == null) {
            Intrinsics.Z("preferences");
            throw null;
        }
        // A missing preference counts as true, so auto-download on copy stays on until the user
        // turns it off.
        if (((SharedPreferences) provider.get()).getBoolean(this$0.getString(R.string.pref_key_download_auto_url_copied), true)) {
            String clipboardUrl = DownloadHelper.getClipboardUrl(this$0);
            // If the clipboard holds no usable URL, handling stops here.
            if (clipboardUrl == null) {
                return;
            }
            Provider provider2 = this$0.socialInteractor;
            if (provider2 == null) {
                Intrinsics.Z("socialInteractor");
                throw null;
            }
            if (((SocialInteractor) ((LazyProvider) provider2.get())).isSupportedUrl(clipboardUrl)) {
                Intent intent = new Intent(this$0, MainActivity.class);
                intent.addFlags(268566528);
                this$0.startActivity(intent);
            }
        }
    }
}
