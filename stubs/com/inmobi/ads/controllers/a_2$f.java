// Stand-in for an internal class of the InMobi SDK, which no registry here serves.
package com.inmobi.ads.controllers;

import java.lang.ref.WeakReference;
import java.util.Map;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.gb_2;

/** Stand-in for one of the SDK's ad controllers: only the tasks it posts are named; they do nothing here. */
public class a_2$f {
    public static void a(a_2 controller) {
    }

    public static void b(a_2 controller) {
    }
}
