/*
 * Abstract binding for a list-input row. actionButton and actionIcon are typed as View so that
 * either constructor can supply them, and data is an untyped nullable Object.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ListInputItemBaseBinding extends androidx.databinding.f_2 {
    @NonNull
    public final View actionButton;
    @NonNull
    public final View actionIcon;
    @NonNull
    public final TextView titleView;
    @Nullable
    public Object data;

    public ListInputItemBaseBinding(Object bindingComponent, View root, ImageButton actionButton, ImageView actionIcon, TextView titleView) {
        super(root, 0, bindingComponent);
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
        this.titleView = titleView;
    }

    /**
     * This constructor takes the title first, unlike the other one, and leaves TextViews in
     * actionButton and actionIcon.
     */
    public ListInputItemBaseBinding(Object bindingComponent, View root, TextView titleView, TextView actionButton, TextView actionIcon) {
        super(root, 0, bindingComponent);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
    }
}
