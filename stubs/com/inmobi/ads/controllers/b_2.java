// Stand-in for an internal class of the InMobi SDK, which no registry here serves.
package com.inmobi.ads.controllers;

import java.lang.ref.WeakReference;
import java.util.Map;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.gb_2;

/** Stand-in for one of the SDK's ad controllers: only the tasks it posts are named; they do nothing here. */
public class b_2 {
    public static void a(b_2 controller, AdMetaInfo info) {
    }

    public static void b(b_2 controller, AdMetaInfo info) {
    }
}
