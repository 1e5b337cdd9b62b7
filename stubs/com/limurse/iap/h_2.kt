package com.limurse.iap

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in for the purchase-restore coroutine of the in-app-purchase library com.limurse.iap (IAP
 * Connect, not served by any registry), under the name the app launches it by: it asks the billing
 * service to restore purchases.
 */
class h_2(private val service: i_2, completion: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        service.restore()
        return Unit
    }
}
