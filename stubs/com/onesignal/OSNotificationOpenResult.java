// Stand-in for OneSignal's OSNotificationOpenResult: the push service is not served here.
package com.onesignal;

/**
 * An opened notification and the action taken on it.
 */
public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;

    public OSNotificationOpenResult(OSNotification notification, OSNotificationAction action) {
        this.notification = notification;
        this.action = action;
    }
}
