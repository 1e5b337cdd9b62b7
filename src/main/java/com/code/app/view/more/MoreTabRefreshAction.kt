/*
 * Callback that reloads the More tab's menu items through the fragment each time it is invoked.
 */
package com.code.app.view.more

class MoreTabRefreshAction(private val fragment: MoreTabFragment) : () -> Unit {

    override fun invoke() {
        fragment.loadMenuItems()
    }

}
