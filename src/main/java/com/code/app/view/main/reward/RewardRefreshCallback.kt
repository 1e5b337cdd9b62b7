/*
 * Rebuilds the fragment's binding on every call, whatever the authenticated flag says.
 */
package com.code.app.view.main.reward

class RewardRefreshCallback(
    private val fragment: RewardProfileFragment
) : (Boolean) -> Unit {

    override fun invoke(authenticated: Boolean) {
        fragment.updateBinding()
    }
}
