/*
 * Stand-in for the in-app update library's constants (eu.dkaratzas.android.inapp.update), a
 * library that is not served here. Written from its callers.
 */
package eu.dkaratzas.android.inapp.update;

public class Constants {
    /** How an update is offered: FLEXIBLE downloads in the background while the app runs. */
    public enum UpdateMode {
        /**
         * Only FLEXIBLE exists here, while the library also offers IMMEDIATE.
         */
        FLEXIBLE
    }
}
