package com.code.app.mediaplayer;

import android.content.Context;
import android.os.Build;

import com.videodownloader.imgurvideodownloader.R;

import sync.SharedLock;

import java.util.Map;

public final class DataSourceFactoryProvider {

    /**
     * Sets the user agent from the OS release, model and display strings. It also adds optional
     * request headers and attaches the given transfer listener.
     */
    public static final x8.u_2 createDataSourceFactory(Context ctx, Map map, DataSourceEventListener listener) {
        SharedLock throttler = MediaPlayerConfig.mutex;

        String USER_AGENT = ctx.getString(R.string.user_agent_string, Build.VERSION.RELEASE, Build.MODEL, Build.DISPLAY);
        ya.d_2.k(USER_AGENT);

        x8.w_2 defaultHttpDataSourceFactory = new x8.w_2();
        defaultHttpDataSourceFactory.b = USER_AGENT;
        if (map != null) {
            n2.l_2 requestProperties = defaultHttpDataSourceFactory.a;
            // The headers are replaced as a whole under the properties lock. A null map leaves the
            // factory's defaults untouched.
            synchronized (requestProperties) {
                requestProperties.d = null;
                ((Map) requestProperties.c).clear();
                ((Map) requestProperties.c).putAll(map);
            }
        }

        x8.u_2 factory = new x8.u_2(ctx, defaultHttpDataSourceFactory);
        factory.c = listener;
        return factory;
    }
}
