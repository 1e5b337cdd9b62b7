// Stand-in for an internal class of the InMobi SDK, which no registry here serves.
package com.inmobi.ads.controllers;

import java.lang.ref.WeakReference;
import java.util.Map;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.gb_2;

/** Stand-in for one of the SDK's ad controllers: only the tasks it posts are named; they do nothing here. */
public class e_2 {
    public static void u(e_2 controller) {
    }

    public static void t(e_2 controller) {
    }

    public static void o(e_2 controller) {
    }

    public static void s(e_2 controller, Map map) {
    }

    public static void r(e_2 controller, Map map) {
    }

    public static void k(e_2 controller, InMobiAdRequestStatus status) {
    }

    public static void q(e_2 controller, InMobiAdRequestStatus status) {
    }
}
