// Stand-in for the OneSignal push SDK (com.onesignal): the push service is not served here. It
// keeps the app's opened-notification handler so that a run or test can deliver an opened
// notification to it.
package com.onesignal;

import android.content.Context;

/**
 * Push setup: startInit(ctx), set the handler and display option, then init().
 */
public class OneSignal {
    public static NotificationOpenedHandler notificationOpenedHandler;
    public static OSInFocusDisplayOption inFocusDisplayOption;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    /**
     * Hands an opened notification to the registered handler, as the push service does when the
     * user taps one.
     */
    public static void handleNotificationOpen(OSNotificationOpenResult result) {
        if (notificationOpenedHandler != null) {
            notificationOpenedHandler.notificationOpened(result);
        }
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public static class Builder {
        public Context context;
        public NotificationOpenedHandler openedHandler;
        public OSInFocusDisplayOption displayOption;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.openedHandler = handler;
            return this;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            this.displayOption = option;
            return this;
        }

        /**
         * Starts the service with this setup; a later init keeps an earlier handler it does not
         * replace.
         */
        public void init() {
            if (openedHandler != null) {
                notificationOpenedHandler = openedHandler;
            }
            if (displayOption != null) {
                inFocusDisplayOption = displayOption;
            }
        }
    }
}
