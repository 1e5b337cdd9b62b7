// Stand-in for the image viewer library's viewer dialog (com.stfalcon.imageviewer, which no registry here serves).
package com.stfalcon.imageviewer.viewer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.code.app.view.download.DownloadListCallbacks;
import com.stfalcon.imageviewer.viewer.view.m_2;

import java.util.List;

import galleryconfig.GalleryConfig;
import kotlin.jvm.functions.Function0;
import viewer.ViewHolderFactory;

/**
 * The media viewer's full-screen dialog; c is its content. Back first zooms a zoomed picture back
 * to fit, and otherwise closes the viewer. The config's dismiss listener hears when it closes.
 */
public final class d_2 {
    public final m_2 c;
    public final Dialog dialog;

    public d_2(Context context, List<?> items, DownloadListCallbacks imageLoader, ViewHolderFactory viewHolderFactory, final GalleryConfig config) {
        c = new m_2(context, items, imageLoader, viewHolderFactory, config);
        dialog = new Dialog(context, config.hideStatusBar
                ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(c);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || event.isCanceled()) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
            if (c.e()) {
                c.resetScale();
            } else {
                c.d();
            }
            return true;
        });
        dialog.setOnDismissListener(d -> {
            c.release();
            final Object listener = config.dismissListener;
            if (listener instanceof Function0) {
                ((Function0<?>) listener).invoke();
            } else if (listener instanceof DialogInterface.OnDismissListener) {
                ((DialogInterface.OnDismissListener) listener).onDismiss(d);
            }
        });
        c.onClose = dialog::dismiss;
    }

    public void show() {
        dialog.show();
        final Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
