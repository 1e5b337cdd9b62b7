// Stand-in for an internal class of the InMobi SDK, which no registry here serves.
package com.inmobi.media;

import android.view.View;

/** Stand-in for one of the SDK's internal views' owners: only its click handler (a) is named. */
public class s4_2 {
    /** The SDK's click handler; the stand-in has nothing to do. */
    public static void a(s4_2 target, View view) {
    }
}
