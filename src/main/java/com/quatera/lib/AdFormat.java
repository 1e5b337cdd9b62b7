package com.quatera.lib;

/**
 * The ad formats a source can serve. The lowercased name is part of every ad-unit asset key
 * (for example "admob_nativebanner_id").
 */
public enum AdFormat {
    Banner,
    MRec,
    Rewarded,
    Fullscreen,
    OpenApp,
    NativeDetails,
    NativeExit,
    NativeBanner
}
