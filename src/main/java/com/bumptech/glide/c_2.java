package com.bumptech.glide;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.exoplayer2.util.GlUtil;

/**
 * Helpers that R8 merged under one short name. An instance only carries its kind (0 is the base
 * of MediaMapper). The static
 * members are network checks (e0 connected, h0 on Wi-Fi, f0 on Ethernet) and ExoPlayer's GL
 * error checks (h checkGlError, i checkGlException).
 */
public class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    public static boolean e0(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean h0(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean f0(Context context) {
        NetworkCapabilities capabilities = capabilities(context);
        return capabilities != null
                && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
    }

    private static NetworkCapabilities capabilities(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        Network network = manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    public static void h() throws GlUtil.GlException {
        GlUtil.checkGlError();
    }

    public static void i(String message, boolean expression) throws GlUtil.GlException {
        GlUtil.checkGlException(expression, message);
    }
}
