/*
 * Builds one ad unit's settings for a source and format by reading keys from the adAssets map,
 * then acts as a value object compared by its ids, source name and format. The constructor derives
 * a lowercase key prefix from the source name and format, looks up the app id, unit id and cache
 * limit under it, and keeps a cache limit of 3 when none is given.
 */
package com.quatera.lib;

import android.content.Context;
import android.provider.Settings;

import hashing.StringHashes;

import java.util.HashMap;
import java.util.Locale;

import logging.AppLogHolder;

public final class AdRequest2 {
    public String sourceName;
    public int maxCache;
    public AdFormat adType;
    public String appId;
    public String adId;

    public AdRequest2(Context context, HashMap<String, String> adAssets, String sourceName, AdFormat adType) {
        ya.d_2.n(adAssets, "adAssets");
        ya.d_2.n(sourceName, "adSourceName");

        this.sourceName = "";
        AdFormat defaultType = AdFormat.Banner;
        this.maxCache = 3;
        this.sourceName = sourceName;
        this.adType = adType;

        String name = adType.name();
        Locale locale = Locale.ROOT;
        String lowerCase = name.toLowerCase(locale);
        ya.d_2.m(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");

        // For source "admob" and format Banner the prefix is "admob_banner", giving keys
        // "admob_banner_id", "admob_banner_max_cache" and "admob_banner_id_test"; the app id key
        // uses the source name alone, "admob_app_id".
        String key = sourceName + "_" + lowerCase;
        this.appId = adAssets.get(sourceName.concat("_app_id"));
        adId = adAssets.get(key + "_id");

        String maxCacheStr = adAssets.get(key + "_max_cache");
        // A missing key, or one whose conversion yields null, leaves maxCache at 3.
        if (maxCacheStr != null) {
            Number maxCacheInt = kotlin.text.m_2.I(maxCacheStr);
            if (maxCacheInt != null) {
                maxCache = maxCacheInt.intValue();
            }
        }

        // The hashed device id and the test id are computed here but not stored.
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        try {
            if (!(androidId == null || androidId.length() == 0)) {
                ya.d_2.k(androidId);
                ya.d_2.m(
                        StringHashes.hash(androidId).toUpperCase(locale),
                        "this as java.lang.String).toUpperCase(Locale.ROOT)");
            }
        } catch (Exception exception) {
            // Any failure while reading or hashing the device id is logged and construction
            // continues.
            AppLogHolder.appLog.logException();
        }

        String testId = adAssets.get(key + "_id_test");
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof AdRequest2) {
            if (ya.d_2.d(this.appId, ((AdRequest2) other).appId) &&
                    ya.d_2.d(adId, ((AdRequest2) other).adId) &&
                    ya.d_2.d(sourceName, ((AdRequest2) other).sourceName) &&
                    adType == ((AdRequest2) other).adType) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the same four fields as equals with multiplier 31, as ((sourceName*31 + adType)*31
        // + appId)*31 + adId, where a null id contributes 0.
        int sourceHash = sourceName.hashCode() * 31;
        int result = (adType.hashCode() + sourceHash) * 31;
        String appId = this.appId;
        result = (result + ((appId != null) ? appId.hashCode() : 0)) * 31;
        String adId = this.adId;
        return result + ((adId != null) ? adId.hashCode() : 0);
    }
}
