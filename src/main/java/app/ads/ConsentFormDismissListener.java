/*
 * Runs when a consent form is dismissed. If the context is an Activity, it loads the consent form
 * again through ConsentInfoListener, which shows the form only while consent is still REQUIRED, so
 * the form keeps returning until the status changes.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import app.util2.FailureListener;

public final class ConsentFormDismissListener
        implements ConsentForm.OnConsentFormDismissedListener {

    public final AdmobProvider owner;
    public final Context context;

    public ConsentFormDismissListener(AdmobProvider owner_, Context context_) {
        owner = owner_;
        context = context_;
    }

    @Override
    public final void onConsentFormDismissed(@Nullable FormError formError) {
        if (owner.consentInfo != null && owner.consentInfo.getConsentStatus()
                == ConsentInformation.ConsentStatus.OBTAINED) {
        }

        // Load failures go to FailureListener with code 4, the same code that ConsentInfoListener
        // uses.
        if (context instanceof Activity) {
            UserMessagingPlatform.loadConsentForm(
                    context,
                    new ConsentInfoListener(owner, context),
                    new FailureListener(4)
            );
        }
    }
}
