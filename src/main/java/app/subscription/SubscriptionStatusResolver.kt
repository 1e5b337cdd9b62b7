package app.subscription

import kotlin.Pair as ParsedPair
import subscriptions.SubscriptionModel
import subscriptions.SubscriptionStatus

object SubscriptionStatusResolver {

    /**
     * Determines the subscription status based on opt-in state, stored status and address.
     * Enabled only if opted in, the status is SUBSCRIBED and the address is non-empty;
     * the status is UNSUBSCRIBE when not opted in.
     *
     * @param model the subscription model
     * @return pair of (enabled flag, subscription status)
     */
    fun getSubscriptionEnabledAndStatus(model: SubscriptionModel): ParsedPair<Boolean, SubscriptionStatus> {
        // Only the opted-in, SUBSCRIBED, non-empty-address branch sets this to true. Every other
        // path returns false.
        var enabled = false

        val status = if (model.optedIn) {
            if (model.status == SubscriptionStatus.SUBSCRIBED && model.address.isNotEmpty()) {
                enabled = true
                SubscriptionStatus.SUBSCRIBED
            } else if (!model.optedIn) {
                SubscriptionStatus.UNSUBSCRIBE
            } else {
                // Opted in but not fully subscribed keeps the stored status and stays disabled.
                // For example, opted in with SUBSCRIBED and an empty address gives (false,
                // SUBSCRIBED).
                model.status
            }
        } else if (!model.optedIn) {
            // When not opted in, the stored status is ignored.
            SubscriptionStatus.UNSUBSCRIBE
        } else {
            model.status
        }

        return ParsedPair(enabled, status)
    }
}
