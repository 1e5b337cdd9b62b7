package com.code.app.view.main

import com.onesignal.OneSignal

class NotificationPermissionRequest {
    suspend fun run() {
        // Prompts only when OneSignal reports that a permission request is possible.
        if (OneSignal.Notifications.canRequestPermission) {
            val result = OneSignal.Notifications
            result.requestPermission(true)
        }
    }
}
