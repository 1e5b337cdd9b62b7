/*
 * Refreshes the fragment by calling its updateBinding method.
 */
package com.code.app.view.main.reward

class RefreshProfileAction(private val fragment: RewardProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateBinding()
    }
}
