package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for Google UMP's {@code com.google.android.ump.ConsentForm} (the consent SDK is not
 * served). The stand-in never offers a form (see ConsentInformation), so none is ever shown;
 * showing one is dismissed at once.
 */
public interface ConsentForm {
    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
