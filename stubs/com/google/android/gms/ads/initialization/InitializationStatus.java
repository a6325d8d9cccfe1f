// Stand-in for Google Mobile Ads' InitializationStatus: the ads service is not served here.
package com.google.android.gms.ads.initialization;

/**
 * The state of the ads service once it has started.
 */
public class InitializationStatus {
}
