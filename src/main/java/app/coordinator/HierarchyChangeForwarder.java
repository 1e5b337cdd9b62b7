/*
 * Relays child add and remove events from a coordinator layout to the listener held in its
 * mOnHierarchyChangeListener field. That field is read again on every event, so swapping the outer
 * listener takes effect at once. On removal the layout recomputes its children before the event is
 * relayed.
 */
package app.coordinator;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
    public final CoordinatorLayout coordinatorLayout;

    public HierarchyChangeForwarder(CoordinatorLayout layout) {
        this.coordinatorLayout = layout;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        // Adding a child only relays the event; no recomputation is triggered here.
        ViewGroup.OnHierarchyChangeListener listener = this.coordinatorLayout.mOnHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        // The layout runs its own update first, so the outer listener is called only after
        // onChildViewsChanged has returned.
        CoordinatorLayout coordinatorLayout = this.coordinatorLayout;
        // 2: a child view was removed
        coordinatorLayout.onChildViewsChanged(2);
        ViewGroup.OnHierarchyChangeListener listener = coordinatorLayout.mOnHierarchyChangeListener;
        if (listener != null) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}
