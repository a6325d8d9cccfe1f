// Stand-in for OneSignal's OSInFocusDisplayOption: the push service is not served here.
package com.onesignal;

/**
 * How a notification arriving while the app is open is shown.
 */
public enum OSInFocusDisplayOption {
    /**
     * Only Notification exists here, while OneSignal's enum also has None and InAppAlert.
     */
    Notification
}
