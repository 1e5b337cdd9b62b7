/*
 * Supplies Cast framework options. When nothing is cached yet, it first checks Google Play
 * services. If they are available, it builds notification and media options that point at the
 * expanded controls screen and uses the default media receiver. It stores the result in CastConfig
 * and then sets up CastContext on a single-thread executor. If the check fails or throws, nothing
 * is cached and a default options object is returned.
 */
package com.code.app.mediaplayer;

import android.content.Context;

import com.code.data.datastore.MultiLogger;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.internal.cast.zzeq;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import listeners.RetryEmitter;
import logging.AppLogHolder;

/**
 * Builds the Cast options once per process and caches them in CastConfig. Later calls return the
 * cached value.
 */
public final class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        // A failed Play services check leaves the cache null, so the check runs again on a later
        // call.
        if (CastConfig.castOptions == null) {
            boolean isSuccess = false;
            String str = ExpandedControlsActivity.class.getName();
            try {
                GoogleApiAvailability availability = GoogleApiAvailability.d;
                // Only a result of 0 counts as available. A thrown error is logged and treated as
                // unavailable.
                if (availability.f(context) == 0) {
                    isSuccess = true;
                }
            } catch (Throwable th) {
                AppLogHolder.logger.getClass();
                MultiLogger.logError();
            }
            if (isSuccess) {
                // The order matters because the compact indices below refer to positions in this
                // list: 0 previous, 1 play/pause, 2 next, 3 stop casting.
                List<String> buttonActions = new ArrayList<>();
                buttonActions.add(MediaIntentReceiver.ACTION_SKIP_PREV);
                buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
                buttonActions.add(MediaIntentReceiver.ACTION_SKIP_NEXT);
                buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);

                // Indices 1 and 3 pick play/pause and stop casting for the compact notification
                // view.
                int[] compatButtonActionsIndices = new int[]{1, 3};
                NotificationOptions.Builder notificationBuilder = new NotificationOptions.Builder();
                // compat action indices must point into the action list
                int size = buttonActions.size();
                if (2 > size) {
                    throw new IllegalArgumentException(String.format(Locale.ROOT,
                            "Invalid number of compat actions: %d > %d.", Integer.valueOf(2), Integer.valueOf(size)));
                }
                // With four actions, valid indices are 0 to 3, so 1 and 3 pass. Adding an index of
                // 4, or shrinking the list, would throw here.
                for (int index = 0; index < 2; index++) {
                    int actionIndex = compatButtonActionsIndices[index];
                    if (actionIndex < 0 || actionIndex >= size) {
                        throw new IllegalArgumentException(String.format(Locale.ROOT,
                                "Index %d in compatActionIndices out of range: [0, %d]", Integer.valueOf(actionIndex),
                                Integer.valueOf(size - 1)));
                    }
                }
                // The builder gets copies, so later changes to the local list or array do not
                // reach it.
                notificationBuilder.b = new ArrayList<>(buttonActions);
                notificationBuilder.c = Arrays.copyOf(compatButtonActionsIndices, 2);
                notificationBuilder.a = str;
                NotificationOptions notificationOptions = notificationBuilder.a();


                CastMediaOptions.Builder mediaOptionsBuilder = new CastMediaOptions.Builder();
                mediaOptionsBuilder.c = notificationOptions;
                mediaOptionsBuilder.b = str;
                CastMediaOptions mediaOptions = new CastMediaOptions(mediaOptionsBuilder.a, mediaOptionsBuilder.b,
                        null, mediaOptionsBuilder.c, false, mediaOptionsBuilder.d);

                CastOptions.Builder optionsBuilder = new CastOptions.Builder();
                // Uses the Cast SDK's default media receiver application rather than a custom
                // receiver.
                optionsBuilder.a = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;

                optionsBuilder.f = zzeq.zzb(mediaOptions);
                optionsBuilder.c = true;
                CastOptions options = optionsBuilder
                        .a();

                // The options are cached before the CastContext setup, so a failure there does not
                // clear them.
                CastConfig.castOptions = options;

                ExecutorService cast = Executors.newSingleThreadExecutor();
                try {
                    Task task = CastContext.d(
                            context.getApplicationContext(),
                            cast
                    );
                    androidx.datastore.preferences.a_2 successHandler = androidx.datastore.preferences.a_2.s;
                    // Success and failure are reported through listeners on the returned task. A
                    // throwable from the call itself is caught and logged below.
                    task.addOnSuccessListener(
                            new RetryEmitter(1, successHandler)
                    ).addOnFailureListener(new com.applovin.exoplayer2.i.n_2(7));
                } catch (Throwable th2) {
                    AppLogHolder.logger.getClass();
                    MultiLogger.logError();
                }
            }
        }
        CastOptions options = CastConfig.castOptions;
        // When nothing was cached, a freshly built default options object is returned on each
        // call.
        return options == null ? new CastOptions.Builder().a() : options;
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No extra session providers are offered.
        return null;
    }


}
