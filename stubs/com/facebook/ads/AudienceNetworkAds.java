// Stand-in for Audience Network's AudienceNetworkAds (com.facebook.ads): the ads service is not
// served here.
package com.facebook.ads;

import android.content.Context;

/**
 * Starts the ad network for the app.
 */
public class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        // Only sets a flag; no SDK is started.
        initialized = true;
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }
}
