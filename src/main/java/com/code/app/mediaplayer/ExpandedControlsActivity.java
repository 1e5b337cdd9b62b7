/*
 * Cast expanded-controller screen that adds a Cast button to its options menu. It inflates the
 * menu, finds the route item, wires the item to the Cast button factory and records a weak
 * reference to it. It then reports one of two dialog events, chosen by whether the Cast context's
 * mode value is 1.
 */
package com.code.app.mediaplayer;

import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.mediarouter.app.MediaRouteActionProvider;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.zzaa;
import com.google.android.gms.internal.cast.zzln;
import com.google.android.gms.internal.cast.zzr;
import com.videodownloader.imgurvideodownloader.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import androidx.core.internal.view.SupportMenuItem;

public final class ExpandedControlsActivity extends ExpandedControllerActivity {
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.casty_discovery, menu);

        ArrayList routeButtons = CastButtonFactory.a;
        Preconditions.e("Must be called from the main thread.");
        int menuResourceId = R.id.cast_media_route_menu_item;

        // Starts false. It becomes true only when a Cast context exists and its value o is 1.
        boolean isTv = 0==1;

        MenuItem menuItem = menu.findItem(menuResourceId);
        // The inflated menu must contain the route item, otherwise this throws.
        if (menuItem == null) {
            throw new IllegalArgumentException(
                    String.format(Locale.ROOT, "menu doesn't contain a menu item whose ID is %d.", menuResourceId)
            );
        }

        CastContext castContext = CastContext.e(this);
        if (castContext!=null) {
            int mode = castContext.a().o;
            isTv = mode == 1;
        }

        try {
            boolean isTv1 = isTv;
            MediaRouteActionProvider mediaRouteProvider;
            // Only a SupportMenuItem can supply the action provider. Any other item logs a warning
            // and leaves the provider null.
            if (menuItem instanceof SupportMenuItem) {
                mediaRouteProvider = (MediaRouteActionProvider) ((SupportMenuItem) menuItem).getSupportActionProvider();
            } else {
                Log.w("MenuItemCompat", "getActionProvider: item does not implement SupportMenuItem; returning null");
                mediaRouteProvider = null;
            }
            if (mediaRouteProvider == null) {
                mediaRouteProvider = null;
            }
            // In mode 1 the route button is kept visible even when no devices are found.
            if (mediaRouteProvider != null) {
                CastContext castContext2 = CastContext.e(this);
                if (castContext2 != null && castContext2.a().o == 1) {
                    mediaRouteProvider.setAlwaysVisible(true);
                }
            }

            // The zzaa.zza() value is passed only in the mode-1 case, otherwise null.
            CastButtonFactory.a(
                    this,
                    menuItem,
                    isTv1 ? zzaa.zza() : null
            );
            // A weak reference lets the static factory list track the item without keeping it
            // alive after the activity is gone.
            CastButtonFactory.a.add(new WeakReference(menuItem));

        } catch (IllegalArgumentException e2) {
            // Rethrows with the item ID in the message and keeps the original exception as the
            // cause.
            throw new IllegalArgumentException(
                    String.format(
                            Locale.ROOT,
                            "menu item with ID %d doesn't have a MediaRouteActionProvider.",
                            menuResourceId
                    ),
                    e2
            );
        }

        // The same flag that chose the button setup above also picks which dialog event is passed
        // to zzr.zzd.
        zzln event = isTv
                ? zzln.CAST_SDK_DEFAULT_DEVICE_DIALOG
                : zzln.CAST_DEFAULT_MEDIA_ROUTER_DIALOG;

        zzr.zzd(event);
        // Returning true makes the menu show.
        return true;

    }
}
