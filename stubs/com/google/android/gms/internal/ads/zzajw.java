// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SDK's MPEG-TS extractor state that its section readers update: a the timestamp
 * adjusters, d the stream reader factory, e the readers by pid, f the pids with a track, g the
 * pids seen, j the output, k the programs still to read, l whether the tracks are ended, o the
 * PCR pid.
 */
public class zzajw {
    /** Makes the reader for one elementary stream. */
    public interface ReaderFactory {
        zzakb a(int streamType, zzajy esInfo);
    }

    public final List<zzfi> a = new ArrayList<>();
    public ReaderFactory d;
    public final SparseArray<zzakb> e = new SparseArray<>();
    public final SparseBooleanArray f = new SparseBooleanArray();
    public final SparseBooleanArray g = new SparseBooleanArray();
    public zzabe j;
    public int k;
    public boolean l;
    public int o;
}
