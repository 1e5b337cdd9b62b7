package g4;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's CustomTarget of a fixed width and height for bitmaps, under the short names the app's load targets
 * override: c is onResourceReady, d is onLoadFailed, i is onLoadCleared.
 */
public abstract class c_2 extends CustomTarget<Bitmap> {

    public c_2(int width, int height) {
        super(width, height);
    }

    /** onResourceReady; transition is null when Glide gives none. */
    public abstract void c(Object resource, h4.d_2 transition);

    /** onLoadFailed; does nothing unless overridden. */
    public void d(Drawable errorDrawable) {
    }

    /** onLoadCleared. */
    public abstract void i(Drawable placeholder);

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        c(resource, transition == null ? null : (current, adapter) -> ((Transition) transition).transition(current, adapter));
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        d(errorDrawable);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        i(placeholder);
    }
}
