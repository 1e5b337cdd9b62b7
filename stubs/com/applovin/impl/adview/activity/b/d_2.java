// Stand-in for an internal class of the AppLovin SDK, which no registry here serves.
package com.applovin.impl.adview.activity.b;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.n_2;

/**
 * Stand-in for the SDK's full-screen ad presenter. Its click handler (v) has nothing to do for the
 * stand-in's placeholder ads.
 */
public class d_2 {
    public static void v(d_2 presenter, Activity activity, n_2 sdk, View view) {
    }
}
