/*
 * Routes taps in the More tab. onItemClick handles list rows by matching the tapped item's title
 * resource, and onMenuItemClick handles toolbar actions by menu id. Both return early when the
 * fragment has no activity. Row branches launch intents, call the Launcher helpers, or call back
 * into MoreTabFragment to show sheets or reload. App-wide links come from AppNameLoader.appConfig.
 */
package com.code.app.view.more

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.code.app.view.main.MainActivity
import com.code.app.view.more.settings.SettingsActivity
import com.code.data.datastore.MultiLogger
import com.code.data.utils.AppNameLoader
import com.google.android.gms.internal.auth.u0_2
import com.videodownloader.imgurvideodownloader.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listadapter.DownloadAdapter
import listadapter.OnItemClickListener
import android.net.Uri
import android.text.TextUtils
import theme.ThemeUtils as ThemeHelper
import app.reflect2.RangeUtils
import prefs.PreferenceHelper
import intents.IntentLauncher as Launcher
import util.ListFactory

/**
 * One instance can serve as both the toolbar listener and the list item listener, and it holds
 * only the fragment.
 */
class MoreItemClickListener(val fragment: MoreTabFragment) : Toolbar.OnMenuItemClickListener,
    OnItemClickListener {

    override fun onItemClick(adapter: DownloadAdapter?, view: View?, position: Int) {
        val activity = fragment.activity ?: return
        val item = adapter?.getItem(position) as MoreMenuItem

        val appConfig = AppNameLoader.appConfig

        // Dispatch keys on titleRes, so rows that share a title resource run the same branch. A
        // title with no matching branch does nothing.
        when (item.titleRes) {
            R.string.row_rate -> {
                // We will only move the user to play store if the option to update is not there
                val context = fragment.activity ?: return

                // TextUtils.isEmpty is true for both null and "", so a missing or blank updateUrl
                // sends the user to the store. Any other value shows the update sheet instead.
                if (TextUtils.isEmpty(appConfig.updateUrl)) {
                    val uri = Uri.parse("market://details?id=com.videodownloader.imgurvideodownloader")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // These flags open the store in its own new task and document, and keep it out
                    // of the history stack.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    )

                    // If no app handles the market scheme, the ActivityNotFoundException falls
                    // back to the web store page. A failure of that second launch is not caught
                    // here.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        val playStoreIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.videodownloader.imgurvideodownloader")
                        )
                        context.startActivity(playStoreIntent)
                    }
                } else {
                    fragment.showUpdateSheet()
                }
            }

            // The feedback and email rows both call the same sendFeedback launcher.
            R.string.row_feedback -> Launcher.sendFeedback(activity)
            R.string.row_email -> Launcher.sendFeedback(activity)
            R.string.title_privacy -> fragment.reloadAfterDelay(true)
            R.string.row_site -> Launcher.openUrl(activity, appConfig.site)
            R.string.action_redeem_ads_removal -> {
                // The as? cast yields null outside MainActivity, and in that case the row does
                // nothing.
                val mainActivity = fragment.activity as? MainActivity

                if (mainActivity != null) {
                    mainActivity.toggleDrawer()
                    // The drawer is toggled first, and the reward profile opens 300 ms later
                    // through ShowRewardAdAction. That action rechecks that the activity is still
                    // attached and valid.
                    ListFactory.runDelayed(300L, ShowRewardAdAction(fragment))
                }
            }
            // The remove-ads and upgrade rows both open the subscription sheet.
            R.string.row_remove_ads -> fragment.showSubscriptionSheet()
            R.string.row_upgrade_pro -> fragment.showSubscriptionSheet()
            R.string.row_restore_purchase -> {
                // The value from iabManager must be a PurchaseState, or the cast throws
                // ClassCastException.
                val iap = fragment.iabManager.get() as com.iabmanager.lib.PurchaseState
                // Restoring needs a usable context check, a billing connector and a ready billing client
                if (u0_2.a(iap.context) && iap.billingConnector != null && iap.isConnected) {
                    // billingConnector is read again into a local so the null check applies to a
                    // single value.
                    val billing = iap.billingConnector
                    if (billing != null) {
                        val billingService = billing.a() as com.limurse.iap.i_2
                        // The restore runs on the IO dispatcher in a new scope that is not tied to
                        // the fragment's lifecycle, so leaving the screen does not cancel it.
                        CoroutineScope(Dispatchers.IO).launch(
                            block = com.limurse.iap.h_2(billingService, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                } else {
                    // The toast is shown only while the fragment still has a context.
                    val context = fragment.context
                    if (context != null) {
                        RangeUtils.showToast(context, R.string.message_no_restored_products, 0)
                    }
                }
            }
            // The version row shows the same update sheet as the rate row does when updateUrl is
            // set.
            R.string.row_version -> fragment.showUpdateSheet()
            R.string.row_facebook_page -> {
                fragment.activity?.let { fragmentActivity ->
                    val url = AppNameLoader.appConfig.facebookUrl ?: ""
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            val packageManager = fragmentActivity.packageManager
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            if (intent.resolveActivity(packageManager) != null) {
                                fragmentActivity.startActivity(intent)
                            } else {
                                MultiLogger.logVerbose()
                                if (url.startsWith("fb://page/")) {
                                    Launcher.openUrl(
                                        fragmentActivity,
                                        "https://www.facebook.com/pg/" + url.replace("fb://page/", "")
                                    )
                                }
                            }
                        } catch (e: ActivityNotFoundException) {
                            // Reached if the launch itself finds no handler. The user sees a
                            // no-handler toast, and the error is logged.
                            Toast.makeText(
                                fragmentActivity,
                                fragmentActivity.getString(R.string.error_no_activity_handler),
                                Toast.LENGTH_SHORT
                            ).show()
                            MultiLogger.logError()
                        } catch (e: Exception) {
                            // Any other failure, such as a malformed URI, shows a general error
                            // toast and is logged.
                            Toast.makeText(
                                fragmentActivity,
                                fragmentActivity.getString(R.string.error_general),
                                Toast.LENGTH_SHORT
                            ).show()
                            MultiLogger.logError()
                        }
                    }
                }
            }
            R.string.row_twitter_address -> {
                fragment.activity?.let {
                    // Unlike the Facebook row, this URL goes straight to Launcher.openUrl with no
                    // emptiness check or fallback.
                    val url = AppNameLoader.appConfig.twitterUrl
                    Launcher.openUrl(it, url)
                }
            }
            R.string.row_more_apps -> {
                // A null developerSite falls back to a fixed store developer page.
                MoreTabFragment.openAppPage(activity,
                    appConfig.developerSite ?: "https://play.google.com/store/apps/dev?id=7650012590234453837"
                )
            }
        }
    }

    override fun onMenuItemClick(item: android.view.MenuItem): Boolean {
        // Without an activity the click is reported as unhandled by returning false.
        val activity = fragment.activity ?: return false

        // Known ids return true to consume the click. Unknown ids return false, so other handlers
        // can process them.
        return when (item.itemId) {
            R.id.action_settings -> {
                val context = fragment.activity ?: return true
                context.startActivity(Intent(context, SettingsActivity::class.java))
                true
            }

            R.id.action_theme -> {
                val activity = fragment.activity
                // Only an AppCompatActivity gets the theme toggle. Otherwise the click is still
                // consumed, because this branch returns true.
                if (activity is AppCompatActivity) {
                    ThemeHelper.setupTheme(activity)
                    // The current night-mode flag is flipped and stored under the theme key in the
                    // default preferences file; for example, night mode on stores false. The theme
                    // is then applied, and recreate rebuilds the activity so the change shows.
                    ThemeHelper.isNightMode(activity).let { isNightMode ->
                        val newValue = !isNightMode
                        activity
                            .getSharedPreferences(PreferenceHelper.getDefaultPreferencesName(activity), Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean(activity.getString(R.string.pref_key_theme_night_mode), newValue)
                            .apply()
                        RangeUtils.applyTheme(activity)
                        activity.recreate()
                    }
                }
                true
            }

            R.id.action_share -> {
                Launcher.shareApp(activity)
                true
            }

            else -> false
        }
    }

}
