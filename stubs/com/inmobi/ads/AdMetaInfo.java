package com.inmobi.ads;

/**
 * Stand-in for InMobi's {@code com.inmobi.ads.AdMetaInfo} (the SDK is not served): what the SDK
 * tells about a loaded ad.
 */
public class AdMetaInfo {
    public AdMetaInfo(String creativeId) {
    }
}
