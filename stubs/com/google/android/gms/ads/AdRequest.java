// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads): the ads service is not
// served here.
package com.google.android.gms.ads;

/**
 * A request for one ad.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
