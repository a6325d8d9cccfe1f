// Stand-in for Google Mobile Ads' InterstitialAd: the ads service is not served here. It loads an
// ad on request and uses it up when shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad: load it, then show it once.
 */
public class InterstitialAd {
    public Context context;
    public String adUnitId;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows the loaded ad, which is then used up; does nothing when none is loaded.
     */
    public void show() {
        // Displays nothing and calls no listener; it only uses up the loaded flag.
        if (!loaded) {
            return;
        }
        loaded = false;
    }
}
