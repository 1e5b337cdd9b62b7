package emptyview;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.code.app.view.custom.EmptyMessageView;

/**
 * View binding of the empty-list include (layout_empty_list): its root is the EmptyMessageView.
 */
public final class EmptyListBinding implements ViewBinding {
    public final EmptyMessageView root;
    public final EmptyMessageView messageView;
    /** The same view; the list-input dialog reads it under this name. */
    public final EmptyMessageView emptyMessage;

    public EmptyListBinding(EmptyMessageView root) {
        this.root = root;
        this.messageView = root;
        this.emptyMessage = root;
    }

    public static EmptyListBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new EmptyListBinding((EmptyMessageView) view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
