package com.quatera.lib;

import java.util.List;

/**
 * Which ad sources (by name, e.g. "admob", "applovin") are switched on, and for each format the
 * sources in the order they are tried.
 */
public final class AdSourceConfig {
    public final List<String> sourceNames;
    public final List<String> bannerSources;
    public final List<String> fullscreenSources;
    public final List<String> nativeSources;
    public final List<String> nativeBannerSources;
    public final List<String> rewardedSources;
    public final List<String> openAppSources;

    public AdSourceConfig(
            List<String> sourceNames,
            List<String> bannerSources,
            List<String> fullscreenSources,
            List<String> nativeSources,
            List<String> nativeBannerSources,
            List<String> rewardedSources,
            List<String> openAppSources) {
        this.sourceNames = sourceNames;
        this.bannerSources = bannerSources;
        this.fullscreenSources = fullscreenSources;
        this.nativeSources = nativeSources;
        this.nativeBannerSources = nativeBannerSources;
        this.rewardedSources = rewardedSources;
        this.openAppSources = openAppSources;
    }
}
