// Stand-in for an internal class of the InMobi SDK, which no registry here serves.
package com.inmobi.media;

import android.view.View;

/**
 * Stand-in for the SDK's native-ad click handler. R8 merged its click listener into the app's
 * DownloadActionClickListener; the placeholder ads of this build have no click to report.
 */
public class o8_2 {
    public static void a(o8_2 handler, c8_2 element, View view) {
    }
}
