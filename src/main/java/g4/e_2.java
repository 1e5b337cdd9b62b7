package g4;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's CustomTarget at the resource's own size, under the short names the app's load targets
 * override: c is onResourceReady and d is onLoadFailed. Clearing the load does nothing.
 */
public abstract class e_2 extends CustomTarget<Object> {

    public e_2() {
        super();
    }

    /** onResourceReady; transition is null when Glide gives none. */
    public abstract void c(Object resource, h4.d_2 transition);

    /** onLoadFailed. */
    public abstract void d(Drawable errorDrawable);

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        c(resource, transition == null ? null : (current, adapter) -> transition.transition(current, adapter));
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        d(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
