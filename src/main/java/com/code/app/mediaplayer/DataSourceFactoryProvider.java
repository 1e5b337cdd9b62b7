/*
 * Builds the factory that media is read through. An HTTP factory carries a device-specific user
 * agent and optional default headers, and a DefaultDataSource factory wraps it, serving other URI
 * schemes too and reporting transfers to the given listener.
 */
package com.code.app.mediaplayer;

import android.content.Context;
import android.os.Build;

import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.videodownloader.imgurvideodownloader.R;

import sync.SharedLock;

import java.util.Map;

public final class DataSourceFactoryProvider {

    public static final DefaultDataSource.Factory createDataSourceFactory(Context ctx, Map map, DataSourceEventListener listener) {
        SharedLock throttler = MediaPlayerConfig.mutex;

        // The string resource is formatted with the OS release, the device model and the build
        // display id, in that order.
        String USER_AGENT = ctx.getString(R.string.user_agent_string, Build.VERSION.RELEASE, Build.MODEL, Build.DISPLAY);
        ya.d_2.k(USER_AGENT);

        DefaultHttpDataSource.Factory defaultHttpDataSourceFactory = new DefaultHttpDataSource.Factory();
        defaultHttpDataSourceFactory.setUserAgent(USER_AGENT);
        // A null map keeps the HTTP factory's default request properties; a non-null map replaces
        // them with its entries.
        if (map != null) {
            defaultHttpDataSourceFactory.setDefaultRequestProperties(map);
        }

        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(ctx, defaultHttpDataSourceFactory);
        // The listener is set on the outer factory, so every data source it creates reports to it.
        factory.setTransferListener(listener);
        return factory;
    }
}
