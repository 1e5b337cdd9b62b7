/*
 * One class handles both a successful consent info update and a loaded consent form. After an
 * update, it loads the form when one is available and the context is an Activity, passing a fresh
 * instance of itself as the listener. A loaded form is shown only while the status is REQUIRED.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.util2.FailureListener;

public final class ConsentInfoListener implements
        ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    public final Context context;
    public final AdmobProvider owner;

    public ConsentInfoListener(AdmobProvider owner_, Context context_) {
        owner = owner_;
        context = context_;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The consent information state was updated.
        boolean consentFormAvailable = (owner.consentInfo != null)
                ? owner.consentInfo.isConsentFormAvailable() : false;
        if (consentFormAvailable && context instanceof Activity) {
            UserMessagingPlatform.loadConsentForm(
                    context,
                    new ConsentInfoListener(owner, context),
                    new FailureListener(4)
            );
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        if (owner.consentInfo != null && owner.consentInfo.getConsentStatus()
                == ConsentInformation.ConsentStatus.REQUIRED) {
            // The cast relies on the context being an Activity; every form load shown here starts
            // behind an instanceof Activity check.
            consentForm.show((Activity) context, new ConsentFormDismissListener(owner, context));
        }
    }
}
