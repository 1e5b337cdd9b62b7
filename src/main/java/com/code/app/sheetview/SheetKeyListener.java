package com.code.app.sheetview;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.stfalcon.imageviewer.viewer.view.m_2;

import e6.j_2;
import e6.p_2;

import java.util.Iterator;

import na.h_2;

/**
 * Back-key handler shared by three dialog types. The kind decides how target is cast, so target
 * must match kind or the cast throws ClassCastException.
 */
public final class SheetKeyListener implements DialogInterface.OnKeyListener {

    public final Object target;
    public final int kind;

    public SheetKeyListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        switch (kind) {
            case 0 -> {
                h_2 dialog = (h_2) target;
                int defaultFlag = SheetView.DEFAULT_FLAG;
                ya.d_2.n(dialog, "$this_apply");
                // Only ACTION_UP of key code 4 dismisses. The down event returns false and is
                // passed on.
                if (i == 4 && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
            case 1 -> {
                SheetView this_ = (SheetView) target;
                int defaultFlag = SheetView.DEFAULT_FLAG;
                ya.d_2.n(this_, "$this_apply");
                if (i == 4 && event.getAction() == KeyEvent.ACTION_UP) {
                    this_.dismiss();
                    return true;
                }
                return false;
            }
            default -> {
                com.stfalcon.imageviewer.viewer.dialog.d_2 this_ = (com.stfalcon.imageviewer.viewer.dialog.d_2) target;
                ya.d_2.n(this_, "this$0");
                ya.d_2.k(event);
                // A canceled key-up is treated as unhandled.
                if (i == 4 && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    m_2 pagerDialogView = this_.c;
                    // Back is consumed in both branches. When e() is true it works on the image at
                    // the current position instead of calling d().
                    if (pagerDialogView.e()) {
                        dh.a_2 imagePagerAdapter = pagerDialogView.o;
                        if (imagePagerAdapter != null) {
                            int position = pagerDialogView.getCurrentPosition$mediaviewer_release();
                            // Linear search for the holder whose b equals the current position. If
                            // none matches, the press is still consumed with no other effect.
                            Iterator it = imagePagerAdapter.p.iterator();
                            fh.a_2 holder = null;
                            while (it.hasNext()) {
                                fh.a_2 candidate = (fh.a_2) it.next();
                                if (candidate.b == position) {
                                    holder = candidate;
                                    break;
                                }
                            }
                            if (holder != null) {
                                j_2 imageView = holder.f;
                                if (imageView != null) {
                                    float currentScale = imageView.getMinimumScale();
                                    p_2 attacher = imageView.b;
                                    // The point is half of right and bottom, using integer
                                    // division. A view ending at 1080 x 1920 gives (540, 960).
                                    attacher.m(currentScale, attacher.i.getRight() / 2, attacher.i.getBottom() / 2, true);
                                }
                            }
                        }
                    } else {
                        pagerDialogView.d();
                    }
                } else {
                    return false;
                }
                return true;
            }
        }
    }
}
