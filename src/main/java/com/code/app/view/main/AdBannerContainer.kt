/*
 * Adds a padded, bordered card to the given parent and asks the banner ad loader to show an ad
 * inside it. The card is hidden when ads are disabled or the loader reports that nothing was
 * shown.
 */
package com.code.app.view.main

import android.view.ViewGroup
import android.widget.FrameLayout
import com.quatera.lib.view.AdController.AdBinder as AdGroundView
import com.code.app.downloader.manager.Checks
import com.quatera.lib.AdProviderRegistry
import com.quatera.lib.view.AdContainer as AdViewWrapper
import com.videodownloader.imgurvideodownloader.R

class AdBannerContainer(private val activity: MainActivity) : Function1<ViewGroup, Unit> {
    override fun invoke(it: ViewGroup) {
        val adView = FrameLayout(activity)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val adLayoutParams = FrameLayout.LayoutParams(-1, -2)
        adView.setPadding(Checks.dpToPx(8), Checks.dpToPx(8), Checks.dpToPx(8), Checks.dpToPx(8))
        adLayoutParams.setMargins(Checks.dpToPx(8), 0, Checks.dpToPx(8), Checks.dpToPx(8))
        adView.layoutParams = adLayoutParams
        adView.setBackgroundResource(R.drawable.bg_ad_item_card_foreground_bordered)
        it.addView(adView)
        val manager = activity.getAdManager().get() as AdProviderRegistry
        val container = AdViewWrapper(adView)
        // 8 is View.GONE and 0 is View.VISIBLE. The card was already added above, so it stays in
        // the parent even when hidden.
        adView.visibility = if (!manager.isAdEnabled(true)) { 8 } else { if ((manager.getBannerAdLoader().get() as AdGroundView).show(container)) { 0 } else { 8 } }
    }
}
