// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's string splitter (a copy of Guava's Splitter). */
public class zzfrv {
}
