// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import android.media.MediaCodecInfo;

/** Stand-in for the SDK's media codec list: count, codec at an index, and feature checks. */
public interface jn {
    int zza();

    MediaCodecInfo zzb(int index);

    boolean zze();

    boolean d(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);

    boolean h(String feature, MediaCodecInfo.CodecCapabilities capabilities);
}
