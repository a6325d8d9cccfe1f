// Stand-in for Google Mobile Ads' MobileAds: the ads service is not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Starts the ads service and reports, on the main thread, that it is ready.
 */
public class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // Reports readiness at once, where the real initialization first starts the SDK and its
        // adapters.
        initialized = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }
}
