/*
 * A RelativeLayout that hosts a banner or MRec ad for an AdProviderRegistry. It stays hidden after
 * inflation. On attach it registers its visibility listener with the registry and requests an ad;
 * on detach it unregisters. setup swaps registries and moves the listener with them. A loaded ad
 * view is handed to attachAdView, which wraps it in an inflated layout. The disabled flag is
 * applied in setVisibility, so it overrides every visibility change.
 */
package com.quatera.lib

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RelativeLayout
import logging.AppLogHolder
import com.videodownloader.imgurvideodownloader.R

class DefaultBannerAdDisplayView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs), BannerAdDisplay {

    companion object {
        /** Click on an MRec's wrapper: consumed, so it doesn't reach the views behind the ad. */
        @JvmStatic fun onMRecClicked(view: View) {}

        /** Click on a banner's wrapper: consumed, so it doesn't reach the views behind the ad. */
        @JvmStatic fun onBannerClicked(view: View) {}
    }

    /**
     * This flag picks the MRec layout in attachAdView and is passed to the loader as the mrec
     * flag. Both read it at call time, so it must be set before the view is attached.
     */
    var useMRec: Boolean = false
    /**
     * Setting this does not hide the view by itself. It takes effect on the next setVisibility
     * call, after which every value, even VISIBLE, becomes GONE.
     */
    var disabled: Boolean = false

    /**
     * This is the listener registered with adManager. It is null until setup runs and is kept
     * after detach so a later attach can register it again.
     */
    @JvmField var visibilityListener: AdVisibilityListener? = null
    @JvmField var adManager: AdProviderRegistry? = null

    val adContainer: ViewGroup
        get() = this

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The view starts GONE and is shown only through setAdVisible, or a direct setVisibility,
        // once showAd runs.
        visibility = GONE

        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                adManager?.let { manager ->
                    visibilityListener?.let {
                        // The contains check keeps the same listener instance from being added
                        // twice, since setup and every attach both register it.
                        if (!manager.visibilityListeners.contains(it)) {
                            manager.visibilityListeners.add(it)
                        }
                    }
                }
                // An ad is requested on every attach, so each re-attach starts a new load. Without
                // a registry, nothing is loaded.
                adManager?.let { showAd(it) }
            }

            override fun onViewDetachedFromWindow(view: View) {
                // Unregistering on detach stops the registry from toggling a view that is off
                // screen.
                visibilityListener?.let { adManager?.visibilityListeners?.remove(it) }
            }
        })
    }

    override fun setAdVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(if (disabled) GONE else visibility)
    }

    override fun setup(adManager: AdProviderRegistry) {
        // The listener is first removed from the previous registry so that registry stops driving
        // this view. A fresh listener is then created for the new one. setup never loads an ad;
        // loading happens only on attach.
        visibilityListener?.let { this.adManager?.visibilityListeners?.remove(it) }
        this.adManager = adManager
        val listener = AdVisibilityListener(this)
        visibilityListener = listener
        val listeners = adManager.visibilityListeners
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun showAd(adManager: AdProviderRegistry) {
        // The view is made visible before the enabled checks, so it stays VISIBLE even when no
        // load happens, unless disabled is set.
        setAdVisible(true)
        val mrec = useMRec
        if (adManager.isAdEnabled(true)) {
            val loader = adManager.bannerLoader().get()
            val config = loader.config
            if (config.isEnabled()) {
                System.currentTimeMillis()
                // Anything thrown while resolving or loading is caught and logged. The view is
                // left visible and no retry follows.
                try {
                    loader.load(loader.adResolver.resolve(config), this, mrec)
                } catch (e: Throwable) {
                    AppLogHolder.logger.error()
                }
            }
        }
    }

    fun attachAdView(view: ViewGroup, layoutParams: ViewGroup.LayoutParams?) {
        // Clearing first means at most one wrapped ad is shown at a time.
        removeAllViews()
        
        // For an MRec, the ad defaults to wrap_content both ways and its wrapper is centred. For a
        // banner, the ad width defaults to match_parent with bottom gravity and the wrapper spans
        // the full width. A null layoutParams falls back to these defaults.
        if (useMRec) {
             val inflater = LayoutInflater.from(context)
             val defaultBannerView = inflater.inflate(R.layout.layout_default_mrec, null) as ViewGroup
             val replaceAdContainerParams = LinearLayout.LayoutParams(layoutParams?.width ?: WRAP_CONTENT, layoutParams?.height ?: WRAP_CONTENT).apply {
                 gravity = Gravity.CENTER_HORIZONTAL
             }
             defaultBannerView.addView(view, replaceAdContainerParams)
             // Consume clicks so they don't reach the views behind the ad
             defaultBannerView.setOnClickListener(DefaultBannerClickListener(0))
             val defaultBannerViewParams = LayoutParams(
                 WRAP_CONTENT, WRAP_CONTENT
             ).apply {
                 addRule(RelativeLayout.CENTER_HORIZONTAL)
             }
             addView(defaultBannerView, defaultBannerViewParams)
        } else {
             val inflater = LayoutInflater.from(context)
             val defaultBannerView = inflater.inflate(R.layout.layout_default_banner, null) as ViewGroup
             val replaceAdContainerParams = LinearLayout.LayoutParams(layoutParams?.width ?: MATCH_PARENT, layoutParams?.height ?: WRAP_CONTENT).apply {
                 gravity = Gravity.BOTTOM
             }
             defaultBannerView.addView(view, replaceAdContainerParams)
             // Consume clicks so they don't reach the views behind the ad
             defaultBannerView.setOnClickListener(DefaultBannerClickListener(1))
             val defaultBannerViewParams = LayoutParams(
                 MATCH_PARENT, WRAP_CONTENT
             ).apply {
                 addRule(RelativeLayout.CENTER_HORIZONTAL)
             }
             addView(defaultBannerView, defaultBannerViewParams)
        }
    }

    fun setOnDestroyListener(listener: FetchCallback) {
        // Not used by this view.
    }
    
}
