// Stand-in for the OneSignal push SDK's identity model (com.onesignal, which no registry here serves).
package app.di2;

/** The model that a new identity record starts from. */
public final class DefaultFactory {
}
