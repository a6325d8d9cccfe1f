// Stand-in for Play Billing's PurchasesUpdatedListener: the library is not served here.
package com.android.billingclient.api;

import java.util.List;

/**
 * Told how a billing flow ended, with the purchases it made.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
