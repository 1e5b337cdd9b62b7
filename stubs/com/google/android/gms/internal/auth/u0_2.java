package com.google.android.gms.internal.auth;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Google Play services check the app calls under this name before any billing
 * step (Play services are not served by any registry). It answers whether the Play Store app,
 * which carries the billing service, is installed. The app also declares an instance of it
 * with a number, which it never uses.
 */
public final class u0_2 {

    /** The number the app creates an instance with (AppUtils declares one, unused, with 10). */
    public final int size;

    public u0_2(int size) {
        this.size = size;
    }

    public static boolean a(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
