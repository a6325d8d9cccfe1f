// Stand-in for Play Billing's Purchase: the library is not served here. A payment recorded in the
// billing stand-in's ledger.
package com.android.billingclient.api;

import java.util.List;

/**
 * One owned product: its id, token, state and whether it was acknowledged.
 */
public class Purchase {
    public String sku;
    public String purchaseToken;
    public int purchaseState;
    public boolean acknowledged;

    public Purchase(String sku, String purchaseToken, int purchaseState) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        // Names the product, state and acknowledgement, unlike Play Billing, whose toString gives
        // the purchase's JSON.
        return "Purchase: " + sku + " state " + purchaseState + " acknowledged " + acknowledged;
    }

    /** Purchase states. */
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }

    /**
     * The owned purchases of one type, with the query's response code.
     */
    public static class PurchasesResult {
        public BillingResult billingResult;
        public List<Purchase> purchasesList;

        public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
