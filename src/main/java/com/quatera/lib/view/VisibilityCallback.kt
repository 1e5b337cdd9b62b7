package com.quatera.lib.view

/**
 * Forwards visibility changes to the ad view controller.
 */
class VisibilityCallback(private val source: AdViewController) : (Boolean) -> Unit {
    /**
     * The value reaches setVisible unchanged; nothing is filtered or debounced here.
     */
    override operator fun invoke(visible: Boolean) {
        source.setVisible(visible)
    }
}
