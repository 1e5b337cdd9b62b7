package com.google.android.gms.cast.framework.media;

/**
 * Stand-in for the Cast SDK's CastMediaOptions (play-services-cast-framework, not served by any
 * registry here): the media intent receiver, the expanded controller activity, the notification
 * options and the media session switch.
 */
public class CastMediaOptions {
    public final String mediaIntentReceiverClassName;
    public final String expandedControllerActivityClassName;
    public final Object imagePicker;
    public final NotificationOptions notificationOptions;
    public final boolean disableRemoteControlNotification;
    public final boolean mediaSessionEnabled;

    public CastMediaOptions(String mediaIntentReceiverClassName, String expandedControllerActivityClassName,
                            Object imagePicker, NotificationOptions notificationOptions,
                            boolean disableRemoteControlNotification, boolean mediaSessionEnabled) {
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.imagePicker = imagePicker;
        this.notificationOptions = notificationOptions;
        this.disableRemoteControlNotification = disableRemoteControlNotification;
        this.mediaSessionEnabled = mediaSessionEnabled;
    }

    /** The builder, with its fields under the short names the app sets. */
    public static final class Builder {
        /** mediaIntentReceiverClassName */
        public String a = MediaIntentReceiver.class.getName();
        /** expandedControllerActivityClassName */
        public String b;
        /** notificationOptions */
        public NotificationOptions c;
        /** mediaSessionEnabled */
        public boolean d = true;
    }
}
