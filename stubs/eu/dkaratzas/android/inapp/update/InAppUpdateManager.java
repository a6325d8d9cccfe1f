/*
 * Stand-in for the in-app update manager (eu.dkaratzas.android.inapp.update), a library that is
 * not served here. Written from its callers. The store it would ask is not here, so every check
 * reports to the handler that no update is available.
 */
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;

/** Asks for an app update and reports the outcome to its handler. */
public class InAppUpdateManager {
    /** Receives the outcome of an update check. */
    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    public static InAppUpdateManager instance;

    public Activity activity;
    public int requestCode;
    public boolean resumeUpdates;
    public Constants.UpdateMode mode;
    public boolean useCustomNotification;
    public String snackBarMessage;
    public String snackBarAction;
    public InAppUpdateHandler handler;
    /** The last status reported to the handler. */
    public InAppUpdateStatus inAppUpdateStatus = new InAppUpdateStatus();

    public InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /** The one manager, made for the first activity that asks. */
    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        if (instance == null) {
            instance = new InAppUpdateManager(activity, requestCode);
        }
        return instance;
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    public InAppUpdateManager useCustomNotification(boolean useCustomNotification) {
        this.useCustomNotification = useCustomNotification;
        return this;
    }

    public InAppUpdateManager snackBarMessage(String snackBarMessage) {
        this.snackBarMessage = snackBarMessage;
        return this;
    }

    public InAppUpdateManager snackBarAction(String snackBarAction) {
        this.snackBarAction = snackBarAction;
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    /** No store here: reports that no update is available. */
    public void checkForAppUpdate() {
        // Always reports updateAvailable false, at once and on the calling thread, and never shows
        // the snackbar or starts a download, unlike the library, which asks the Play Store and
        // reports its answer later.
        inAppUpdateStatus = new InAppUpdateStatus();
        handler.onInAppUpdateStatus(inAppUpdateStatus);
    }
}
