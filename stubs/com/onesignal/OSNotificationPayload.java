// Stand-in for OneSignal's OSNotificationPayload: the push service is not served here.
package com.onesignal;

import org.json.JSONObject;

/**
 * A notification's content; additionalData is null when it carries no data.
 */
public class OSNotificationPayload {
    public JSONObject additionalData;

    public OSNotificationPayload(JSONObject additionalData) {
        this.additionalData = additionalData;
    }
}
