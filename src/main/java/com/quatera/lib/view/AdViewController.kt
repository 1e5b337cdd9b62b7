package com.quatera.lib.view

/**
 * An ad view that the ad manager shows or hides (through VisibilityCallback).
 */
interface AdViewController {
    fun setVisible(visible: Boolean)
}
