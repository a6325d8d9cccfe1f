// Stand-in for Play Billing's SkuDetailsResponseListener: the library is not served here.
package com.android.billingclient.api;

import java.util.List;

/**
 * Receives the products found for a SkuDetailsParams query.
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
