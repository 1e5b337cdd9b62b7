// Stand-in for an internal class of the Chartboost SDK, which no registry here serves.
package com.chartboost.sdk.impl;

/** Stand-in for one of the SDK's internal objects: only its posted task (a) is named. */
public class u8_2 {
    /** The SDK's posted task on this object; the stand-in has nothing to do. */
    public static void a(u8_2 target) {
    }
}
