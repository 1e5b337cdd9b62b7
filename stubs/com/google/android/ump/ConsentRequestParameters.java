package com.google.android.ump;

/**
 * Stand-in for Google UMP's {@code com.google.android.ump.ConsentRequestParameters} (the consent
 * SDK is not served).
 */
public class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;
    public final ConsentDebugSettings consentDebugSettings;

    ConsentRequestParameters(Builder builder) {
        this.tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        this.consentDebugSettings = builder.consentDebugSettings;
    }

    public static class Builder {
        private boolean tagForUnderAgeOfConsent;
        private ConsentDebugSettings consentDebugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            this.tagForUnderAgeOfConsent = tag;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            this.consentDebugSettings = settings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
