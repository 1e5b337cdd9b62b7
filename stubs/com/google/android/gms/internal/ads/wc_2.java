// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK's splitting iterator over a char sequence, made by a split strategy. */
public class wc_2 {
    public final Object strategy;
    public final zzfrv splitter;
    public final CharSequence toSplit;
    public final int kind;

    public wc_2(Object strategy, zzfrv splitter, CharSequence toSplit, int kind) {
        this.strategy = strategy;
        this.splitter = splitter;
        this.toSplit = toSplit;
        this.kind = kind;
    }
}
