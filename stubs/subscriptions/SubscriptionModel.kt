// Stand-in for the OneSignal push SDK's subscription model (com.onesignal, which no registry here serves).
package subscriptions

/** A push subscription: whether the user opted in, its stored status and its address. */
class SubscriptionModel(val optedIn: Boolean, val status: SubscriptionStatus, val address: String)
