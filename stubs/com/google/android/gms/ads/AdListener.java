// Stand-in for Google Mobile Ads' AdListener: the ads service is not served here.
package com.google.android.gms.ads;

/**
 * Told what happens to an ad; every event is ignored unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
