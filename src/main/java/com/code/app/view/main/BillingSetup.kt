/*
 * Starts the in-app billing check, but only while the activity is neither finishing nor destroyed.
 * It first resets the purchase state to locked and fills in the license and product list. It then
 * takes one of two paths. If u0_2.a(context) is true and there is no connected connector, it
 * builds a new connector and registers one BillingListener on its listener lists. Otherwise it
 * runs the IabStartTask directly.
 */
package com.code.app.view.main

import billing.AppProductList
import com.code.domain.logic.model.AppAssets
import com.google.android.gms.internal.auth.u0_2
import com.iabmanager.lib.BillingListener
import com.iabmanager.lib.IabStartTask
import com.iabmanager.lib.ProductListProvider
import com.iabmanager.lib.PurchaseState

class BillingSetup(private val receiver: MainActivity) : () -> Unit {
    override fun invoke() {
        if (!receiver.isDestroyed && !receiver.isFinishing) {
            val checker = receiver.iabManager.get() as PurchaseState
            // The !! throws NullPointerException when the assets hold no license string.
            val license = (receiver.assets.get() as AppAssets).getString("license")!!
            val productListProvider = receiver.iabProductsProvider.get() as ProductListProvider
            val callback = MainActivityRef(receiver)
            checker.isUnlocked = false
            checker.iabLicense = license
            checker.productListProvider = productListProvider
            val startIabChecker = IabStartTask(checker, callback)
            val context = checker.context
            if (u0_2.a(context)) {
                if (checker.connector == null || !checker.isConnected) {
                    checker.iabPurchase = startIabChecker
                    val productIds = (checker.productListProvider as AppProductList).productIds
                    val builder = com.limurse.iap.d_2(
                        context,
                        productIds,
                        arrayListOf(AppProductList.FIRST_SUBSCRIPTION_ID, AppProductList.SECOND_SUBSCRIPTION_ID),
                        checker.iabLicense
                    )
                    checker.connector = builder
                    val listener = BillingListener(checker)
                    builder.a().d.add(listener)
                    checker.connector?.a()?.a?.add(listener)
                    checker.connector?.a()?.b?.add(listener)
                    checker.connector?.a()?.c?.add(listener)
                    // Returning here skips the direct invoke below, and the task stays stored on
                    // the checker.
                    return
                }
            }
            startIabChecker.invoke()
        }
    }
}
