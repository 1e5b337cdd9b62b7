/*
 * One pre-draw callback whose type field picks the target and its job. Type 0 makes a coordinator
 * layout recompute its children. Type 1 waits until a weakly held size tracker reports a usable
 * width and height, then hands them to every queued request and unregisters itself. Any other type
 * compares a view's rotation with the value a controller last stored and notifies it on change.
 * Every branch returns true, so drawing is never cancelled.
 */
package app.coordinator;

import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import floating.RotatingViewController;
import request.SizedRequest;
import sizing.ViewSizeTracker;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public final Object target;

    /**
     * The caller must pass a target of the class the type expects, since onPreDraw casts it
     * without checking.
     */
    public PreDrawListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.type) {
            case 0:
                ((CoordinatorLayout) this.target).onChildViewsChanged(0);
                return true;
            case 1:
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                // The tracker is held weakly; once it is collected the listener does nothing but
                // stays registered.
                ViewSizeTracker tracker = (ViewSizeTracker) ((WeakReference) this.target).get();
                if (tracker != null) {
                    ArrayList callbacks = tracker.callbacks;
                    if (!callbacks.isEmpty()) {
                        int width = tracker.getTargetWidth();
                        int height = tracker.getTargetHeight();
                        // Integer.MIN_VALUE counts as a valid size as well
                        if (((width <= 0 && width != Integer.MIN_VALUE) ? 0 : 1) == 0 || ((height <= 0 && height != Integer.MIN_VALUE) ? 0 : 1) == 0) {
                            return true;
                        }
                        // The loop iterates over a copy, so a callback that changes the list does
                        // not disturb it.
                        for (Object callback : new ArrayList(callbacks)) {
                            ((SizedRequest) callback).onSizeReady(width, height);
                        }
                        // After delivery the listener removes itself, but only from an observer
                        // that is still alive.
                        ViewTreeObserver viewTreeObserver = tracker.view.getViewTreeObserver();
                        if (viewTreeObserver.isAlive()) {
                            viewTreeObserver.removeOnPreDrawListener(tracker.preDrawListener);
                        }
                        tracker.preDrawListener = null;
                        // Clearing the list ensures each request gets its size once; new requests
                        // then start over with an empty list.
                        callbacks.clear();
                    }
                }
                return true;
            default:
                RotatingViewController controller = (RotatingViewController) this.target;
                float rotation = controller.view.getRotation();
                // The controller is notified only when the rotation differs from the stored value,
                // which is updated first.
                if (controller.rotation != rotation) {
                    controller.rotation = rotation;
                    controller.onRotationChanged();
                }
                return true;
        }
    }

    /**
     * Tracker listeners always use type 1 and wrap the tracker in a WeakReference.
     */
    public PreDrawListener(ViewSizeTracker tracker) {
        this.type = 1;
        this.target = new WeakReference<>(tracker);
    }
}
