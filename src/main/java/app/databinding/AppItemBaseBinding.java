/*
 * Abstract binding for an app list item: holds the icon, title, description and social-context
 * views, plus a nullable App that subclasses read when they refresh those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.code.domain.app.model.App;

public abstract class AppItemBaseBinding extends androidx.databinding.f_2 {
    @NonNull
    public final TextView title;
    @Nullable
    public App app;
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView description;
    @NonNull
    public final TextView socialContext;

    /**
     * Views arrive in the order icon, description, socialContext, title; AppItemBinding fills them
     * from binding slots 1, 3, 4 and 2.
     */
    public AppItemBaseBinding(Object _bindingComponent, View _root, ImageView icon, TextView description, TextView socialContext, TextView title) {
        super(_root, 0, _bindingComponent);
        this.icon = icon;
        this.description = description;
        this.socialContext = socialContext;
        this.title = title;
    }
}
