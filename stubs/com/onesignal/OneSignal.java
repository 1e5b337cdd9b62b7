package com.onesignal;

/**
 * Stand-in for the OneSignal push SDK's entry point (com.onesignal, not on the app's class path),
 * with the notifications part the app uses. There is no push service, so there is no notification
 * permission to ask for on its behalf: {@link NotificationsManager#getCanRequestPermission} is
 * false and {@link NotificationsManager#requestPermission} answers that nothing was granted.
 */
public final class OneSignal {
    public static final NotificationsManager Notifications = new NotificationsManager();

    private OneSignal() {
    }

    public static final class NotificationsManager {
        NotificationsManager() {
        }

        public boolean getCanRequestPermission() {
            return false;
        }

        public boolean requestPermission(boolean fallbackToSettings) {
            return false;
        }
    }
}
