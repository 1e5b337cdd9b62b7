package app.util2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import logging.AppLogHolder;

/**
 * Consent failures chosen by type: 3 the consent information could not be updated, 4 the consent
 * form could not be loaded. Both are only logged; ads go on without a form.
 */
public final class FailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int type;

    public FailureListener(int type) {
        this.type = type;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        AppLogHolder.logger.logDebug(formError != null ? formError.getMessage() : null);
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        AppLogHolder.logger.logDebug(formError != null ? formError.getMessage() : null);
    }
}
