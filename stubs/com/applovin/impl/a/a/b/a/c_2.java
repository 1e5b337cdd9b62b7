// Stand-in for an internal class of the AppLovin SDK, which no registry here serves.
package com.applovin.impl.a.a.b.a;

import android.view.View;

/** Stand-in for one of the SDK's internal screens: only its click handler (a) is named. */
public class c_2 {
    /** The SDK's click handler; the stand-in has nothing to do. */
    public static void a(c_2 target, View view) {
    }
}
