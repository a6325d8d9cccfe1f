/*
 * Stand-in for the in-app update library's update status, a library that is not served here.
 * Written from its callers.
 */
package eu.dkaratzas.android.inapp.update;

/** What the update manager found out about an update. */
public class InAppUpdateStatus {
    /**
     * Never set here, so it stays false; the library's status also reports download and install
     * progress.
     */
    public boolean updateAvailable;

    public boolean isUpdateAvailable() {
        return updateAvailable;
    }
}
