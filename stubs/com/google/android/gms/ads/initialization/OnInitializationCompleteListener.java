// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: the ads service is not served
// here.
package com.google.android.gms.ads.initialization;

/**
 * Told when the ads service has started.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
