// Stand-in for Play Billing's BillingClientStateListener: the library is not served here.
package com.android.billingclient.api;

/**
 * Told when a connection to the billing stand-in is set up or lost.
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
