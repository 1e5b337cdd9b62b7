/*
 * Decides on each showAd call whether to show an interstitial ad for the current activity, and
 * shows the first ready source from the inherited provider queue. The checks run in order: the
 * one-shot skip flag, the enabled and suppressed settings, and provider readiness. Then the
 * activity's class name is checked against the exclusion list, and, when appRef is set, its intent
 * action and a clipboard link are checked too. The activity, excludedActivities, appRef and
 * skipNextShow fields are set from outside and read fresh on every call.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.quatera.lib.AdSettings;
import com.quatera.lib.AdSource;
import com.quatera.lib.provider.AdSourceQueue;
import com.code.app.MainApplication;
import com.code.data.datastore.MultiLogger;

import java.util.List;

import app.download.helpers.DownloadHelper;
import kotlin.collections.p_2;
import logging.AppLogHolder;
import policy.AdDisplayPolicy;
import social.LazyProvider;
import social.SocialInteractor;
import ya.d_2;
import inject.Provider;

public final class InterstitialController extends com.quatera.lib.AdFormatController {
    public final Application application;
    public final AdSettings adConfig;
    public AdDisplayPolicy appRef;
    /**
     * When true, the next showAd call only clears it and returns, so exactly one show is skipped
     * each time it is set.
     */
    public boolean skipNextShow;
    public Activity activity;
    /**
     * Compared against the fully qualified class name of the current activity; a match means no
     * ad.
     */
    public List excludedActivities;

    public InterstitialController(Application application, AdSettings adConfig) {
        this.adConfig = adConfig;
        this.application = application;
        this.excludedActivities = p_2.b;
    }

    public final void showAd() {
        if (this.skipNextShow) {
            this.skipNextShow = false;
            return;
        }
        AdSettings config = adConfig;
        if (config.isEnabled() && !config.isSuppressed()) {
            AdSourceQueue provider = adProvider;
            // With no ready source, reset(config) is requested and this call ends without showing;
            // the repeated setting checks are already true at this point.
            if (!provider.hasReady()) {
                if (config.isEnabled() && !config.isSuppressed() && config.isEnabled()) {
                    provider.reset(config);
                }
                return;
            }
            String activityClzzName = null;
            Activity act = activity;
            if (act != null) {
                activityClzzName = act.getClass().getName();
            }
            boolean isExclude;
            boolean canShowAd = true;
            // A missing activity maps to an empty name so contains is never asked about null.
            if (activityClzzName == null) {
                activityClzzName = "";
            }
            isExclude = excludedActivities.contains(activityClzzName);
            Activity currentActivity = activity;
            if (currentActivity != null) {
                boolean isOpenFromOuterLinkInner;
                // No ad when the activity was opened by an external intent or a new supported copied link
                if ((appRef) != null) {
                    Intent intent = currentActivity.getIntent();
                    String intentAction = intent != null ? intent.getAction() : null;
                    MainApplication mainApplication = appRef.app;
                    Provider provider1 = mainApplication.preferences;
                    // An unset preferences provider ends showAd here through d_2.Z followed by
                    // throw null, before any ad is shown.
                    if (provider1 == null) {
                        d_2.Z("preferences");
                        throw null;
                    }
                    SharedPreferences prefs = (SharedPreferences) provider1.get();
                    String lastCancelledUrl = prefs.getString("last_cancelled_copied_url", (String) null);
                    String clipboardUrl = DownloadHelper.getClipboardUrl(currentActivity);
                    // The clipboard URL is weighed against last_cancelled_copied_url through
                    // d_2.d; only when that gives false is the URL asked whether it is supported.
                    if (clipboardUrl != null && (d_2.d(clipboardUrl, lastCancelledUrl) ^ true)) {
                        Provider provider2 = mainApplication.socialInteractor;
                        if (provider2 == null) {
                            d_2.Z("socialInteractor");
                            throw null;
                        }
                        isOpenFromOuterLinkInner = ((SocialInteractor) (LazyProvider) provider2.get()).isSupportedUrl(clipboardUrl);
                    } else {
                        isOpenFromOuterLinkInner = false;
                    }

                    // canShowAd starts true and is only recomputed here, so with appRef null or no
                    // activity only the exclusion list can stop the ad.
                    canShowAd = !d_2.d(intentAction,  "android.intent.action.SEND") && !d_2.d(intentAction, "android.intent.action.VIEW") && !d_2.d(intentAction, "android.intent.action.SEARCH") && !d_2.d(intentAction, "android.intent.action.WEB_SEARCH") && isOpenFromOuterLinkInner == false;
                }
            }

            if (!isExclude && canShowAd) {
               // The activity field is read again, and nothing is shown without one.
               Activity r_act = activity;
               if (r_act != null) {
                   AdSource source;
                   // A Throwable from picking or showing the source is logged and swallowed, so a
                   // failing source does not escape showAd.
                   try {
                       source = provider.getFirstReady(config);
                       if (source != null) {
                           source.show(r_act, null, null);
                       }
                   } catch (Throwable throwable) {
                       MultiLogger logger = AppLogHolder.logger;
                       logger.getClass();
                       MultiLogger.logError();
                   }
               }
            }
        }
    }


}
