package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.RequestConfiguration} (play-services-ads
 * is not served). Builder fields under the names the app's code uses: a child-directed tag, b
 * under-age-of-consent tag, c test device ids.
 */
public class RequestConfiguration {
    public static final int TAG_UNSPECIFIED = -1;

    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final List<String> testDeviceIds;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, List<String> testDeviceIds) {
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.testDeviceIds = new ArrayList<>(testDeviceIds);
    }

    public List<String> getTestDeviceIds() {
        return new ArrayList<>(testDeviceIds);
    }

    public static class Builder {
        public int a = TAG_UNSPECIFIED;
        public int b = TAG_UNSPECIFIED;
        public final ArrayList c = new ArrayList();
    }
}
