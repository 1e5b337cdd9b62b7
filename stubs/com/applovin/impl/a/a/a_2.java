// Stand-in for an internal class of the AppLovin SDK, which no registry here serves.
package com.applovin.impl.a.a;

import android.view.View;

/** Stand-in for one of the SDK's internal screens: only its click handler (f) is named. */
public class a_2 {
    /** The SDK's click handler; the stand-in has nothing to do. */
    public static void f(a_2 target, View view) {
    }
}
