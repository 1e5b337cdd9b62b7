package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google UMP's {@code com.google.android.ump.UserMessagingPlatform} (the consent SDK
 * is not served). Consent information answers "not required, no form"; loading a form fails.
 */
public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new StandInConsentInformation();
        }
        return consentInformation;
    }

    /**
     * Unlike UMP, which loads a form when one is available, onSuccess is never called here, and
     * nothing happens when onFailure is null.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       OnConsentFormLoadFailureListener onFailure) {
        if (onFailure != null) {
            onFailure.onConsentFormLoadFailure(new FormError(1, "No consent form available"));
        }
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class StandInConsentInformation implements ConsentInformation {
        private int status = ConsentStatus.UNKNOWN;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // Ignores the activity and params and never calls onFailure, whereas UMP asks its
            // server and may report REQUIRED or a failure.
            status = ConsentStatus.NOT_REQUIRED;
            if (onSuccess != null) {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        }

        @Override
        public int getConsentStatus() {
            return status;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return false;
        }

        @Override
        public void reset() {
            status = ConsentStatus.UNKNOWN;
        }
    }
}
