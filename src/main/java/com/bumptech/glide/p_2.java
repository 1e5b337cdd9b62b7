package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Glide's RequestManager under the short names the callers use: m loads a drawable resource id,
 * n loads a string (URL or path) and k starts a bitmap request.
 */
public final class p_2 {
    public final RequestManager manager;

    public p_2(RequestManager manager) {
        this.manager = manager;
    }

    public n_2<Drawable> m(Integer resourceId) {
        return new n_2<>(manager.load(resourceId));
    }

    public n_2<Drawable> n(String string) {
        return new n_2<>(manager.load(string));
    }

    public n_2<Bitmap> k() {
        return new n_2<>(manager.asBitmap());
    }
}
