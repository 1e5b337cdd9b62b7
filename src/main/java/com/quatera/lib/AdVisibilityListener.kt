/*
 * Forwards each Boolean visibility callback to the banner view's setAdVisible.
 */
package com.quatera.lib

class AdVisibilityListener(
    private val banner: DefaultBannerAdDisplayView,
) : (Boolean) -> Unit {
    override operator fun invoke(visible: Boolean) {
        banner.setAdVisible(visible)
    }
}
