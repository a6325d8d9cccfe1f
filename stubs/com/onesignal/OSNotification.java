// Stand-in for OneSignal's OSNotification: the push service is not served here.
package com.onesignal;

/**
 * A received notification.
 */
public class OSNotification {
    /**
     * Only the payload is carried here, while OneSignal's notification also has fields such as
     * isAppInFocus and shown.
     */
    public OSNotificationPayload payload;

    public OSNotification(OSNotificationPayload payload) {
        this.payload = payload;
    }
}
