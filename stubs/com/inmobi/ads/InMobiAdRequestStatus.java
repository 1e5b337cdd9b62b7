package com.inmobi.ads;

/**
 * Stand-in for InMobi's {@code com.inmobi.ads.InMobiAdRequestStatus} (the SDK is not served): why
 * an ad request ended.
 */
public class InMobiAdRequestStatus {
    private final String message;

    public InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
