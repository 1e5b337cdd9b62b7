// Stand-in for the OneSignal push SDK's subscription status (com.onesignal, which no registry here serves).
package subscriptions

/** The status of a push subscription. */
enum class SubscriptionStatus { SUBSCRIBED, UNSUBSCRIBE }
