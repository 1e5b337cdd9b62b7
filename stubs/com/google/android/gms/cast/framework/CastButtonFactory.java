package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteDialogFactory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Stand-in for the Cast SDK's CastButtonFactory (play-services-cast-framework, not served by any
 * registry here): sets up a menu item's media route button.
 */
public final class CastButtonFactory {
    /** The route button menu items set up so far, held weakly. */
    public static final ArrayList<WeakReference<MenuItem>> a = new ArrayList<>();

    private CastButtonFactory() {
    }

    /**
     * setUpMediaRouteButton: gives the item's MediaRouteActionProvider the dialog factory when
     * one is passed. There are no cast routes to select.
     */
    public static void a(Context context, MenuItem menuItem, MediaRouteDialogFactory dialogFactory) {
        Object provider = MenuItemCompat.getActionProvider(menuItem);
        if (!(provider instanceof MediaRouteActionProvider)) {
            throw new IllegalArgumentException("menu item has no MediaRouteActionProvider");
        }
        if (dialogFactory != null) {
            ((MediaRouteActionProvider) provider).setDialogFactory(dialogFactory);
        }
    }
}
