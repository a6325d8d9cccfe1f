// Stand-in for OneSignal's OSNotificationAction: the push service is not served here.
package com.onesignal;

/**
 * What the user did with a notification: opened it, or pressed one of its buttons (actionID).
 */
public class OSNotificationAction {
    public ActionType type;
    public String actionID;

    public OSNotificationAction(ActionType type, String actionID) {
        this.type = type;
        this.actionID = actionID;
    }

    public enum ActionType {
        Opened, ActionTaken
    }
}
