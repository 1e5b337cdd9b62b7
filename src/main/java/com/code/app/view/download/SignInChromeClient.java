/*
 * Chrome client for the sign-in web view that supplies a fallback video poster and handles console
 * messages itself after a verbose log call.
 */
package com.code.app.view.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.code.data.datastore.MultiLogger;
import com.videodownloader.imgurvideodownloader.R;
import logging.AppLogHolder;

public final class SignInChromeClient extends WebChromeClient {
    public final Context context;

    public SignInChromeClient(Context context) {
        this.context = context;
    }

    @Override // android.webkit.WebChromeClient
    public final Bitmap getDefaultVideoPoster() {
        try {
            // If decoding the play icon fails, it logs an error and falls back to the base class
            // poster, so decoding errors do not escape from here.
            return BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_play_circle_filled_black_24dp);
        } catch (Throwable unused) {
            AppLogHolder.logger.getClass();
            MultiLogger.logError();
            return super.getDefaultVideoPoster();
        }
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        MultiLogger multiLogger = AppLogHolder.logger;
        if (consoleMessage != null) {
            consoleMessage.message();
        }
        Object[] args = new Object[0];
        multiLogger.getClass();
        MultiLogger.logVerbose(args);
        // Returning true marks the message as handled, so the WebView does not log it itself.
        return true;
    }
}
