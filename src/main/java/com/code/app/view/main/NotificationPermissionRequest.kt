/*
 * Asks OneSignal for notification permission, but only while canRequestPermission reports that a
 * request can still be made.
 */
package com.code.app.view.main

import com.code.app.view.main.reward.SuspendAction
import com.onesignal.OneSignal

class NotificationPermissionRequest : SuspendAction {
    override suspend fun invoke() {
        if (OneSignal.Notifications.canRequestPermission) {
            val result = OneSignal.Notifications
            result.requestPermission(true)
        }
    }
}
