// Stand-in for an internal class of the AdMob SDK (play-services-ads), which no registry here serves.
package com.google.android.gms.internal.ads;

import java.util.List;

/** Stand-in for the SDK's elementary stream info of a PMT entry. */
public class zzajy {
    public final int streamType;
    public final String language;
    public final List<zzajx> dvbSubtitleInfos;
    public final byte[] descriptorBytes;

    public zzajy(int streamType, String language, List<zzajx> dvbSubtitleInfos, byte[] descriptorBytes) {
        this.streamType = streamType;
        this.language = language;
        this.dvbSubtitleInfos = dvbSubtitleInfos;
        this.descriptorBytes = descriptorBytes;
    }
}
