// Stand-in for Play Billing's BillingClient (com.android.billingclient.api): the library and the
// store are not served here. It answers from a small catalog of its own and owns nothing: the
// billing flow ends cancelled. Only a test's own call to recordPayment puts a purchase in its
// ledger; nothing in the app calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A connection to the store: product queries, owned purchases, the billing flow and
 * acknowledgement. Answers are delivered on the main thread, as the store's are.
 */
public class BillingClient {

    /** The products the stand-in store offers: id, type, title, price, free trial period. */
    public static final List<SkuDetails> CATALOG = Arrays.asList(
            new SkuDetails("typo_12pack", SkuType.SUBS, "12 Months Pro", "$29.99", "P3D"),
            new SkuDetails("typo_6pack", SkuType.SUBS, "6 Months Pro", "$17.99", ""),
            new SkuDetails("typo_3pack", SkuType.SUBS, "3 Months Pro", "$9.99", ""),
            new SkuDetails("typo_1pack", SkuType.SUBS, "1 Month Pro", "$3.99", ""));

    /** The purchases paid for; empty unless a test recorded a payment. */
    public static final List<Purchase> LEDGER = new ArrayList<>();

    public Context context;
    public PurchasesUpdatedListener listener;
    public boolean ready;
    public Handler handler = new Handler(Looper.getMainLooper());

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Records that the given product was paid for. For tests only: the app never calls this.
     */
    public static Purchase recordPayment(String sku) {
        Purchase purchase = new Purchase(sku, "token-" + sku + "-" + LEDGER.size(), Purchase.PurchaseState.PURCHASED);
        LEDGER.add(purchase);
        return purchase;
    }

    /**
     * Empties the ledger. For tests only.
     */
    public static void clearPayments() {
        LEDGER.clear();
    }

    /**
     * Connects at once and always posts OK, unlike Play Billing, which binds to the store's
     * service, can fail to set up, and later calls onBillingServiceDisconnected, which this stub
     * never calls.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    /**
     * The owned purchases of the given type, or a null list when not connected.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null);
        }
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : LEDGER) {
            SkuDetails details = findSku(purchase.getSku());
            if (details != null && details.getType().equals(skuType)) {
                owned.add(purchase);
            }
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), owned);
    }

    /**
     * Answers the catalog's products among the asked ids and type, in the order asked.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final BillingResult result;
        final List<SkuDetails> found = new ArrayList<>();
        if (!ready) {
            result = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        } else {
            result = new BillingResult(BillingResponseCode.OK, "");
            for (String sku : params.skusList) {
                SkuDetails details = findSku(sku);
                if (details != null && details.getType().equals(params.skuType)) {
                    found.add(details);
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(result, found);
            }
        });
    }

    /**
     * Starts the flow for the product: it reports the recorded purchase of that product, or ends
     * cancelled when nothing was paid.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity is ignored and no purchase screen is shown, unlike Play Billing; only the
        // ledger decides the result.
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        if (params.skuDetails == null) {
            return new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "No product given");
        }
        Purchase paid = null;
        for (Purchase purchase : LEDGER) {
            if (purchase.getSku().equals(params.skuDetails.getSku())) {
                paid = purchase;
            }
        }
        final BillingResult result;
        final List<Purchase> purchases;
        if (paid == null) {
            result = new BillingResult(BillingResponseCode.USER_CANCELED, "Not paid");
            purchases = null;
        } else {
            result = new BillingResult(BillingResponseCode.OK, "");
            purchases = new ArrayList<>();
            purchases.add(paid);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(result, purchases);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * Marks an owned purchase acknowledged; an unknown token is not owned.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener ackListener) {
        final BillingResult result;
        if (!ready) {
            result = new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        } else if (params.getPurchaseToken() == null || params.getPurchaseToken().isEmpty()) {
            result = new BillingResult(BillingResponseCode.DEVELOPER_ERROR, "Please provide a valid purchase token.");
        } else {
            Purchase owned = null;
            for (Purchase purchase : LEDGER) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    owned = purchase;
                }
            }
            if (owned == null) {
                result = new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned");
            } else {
                owned.acknowledged = true;
                result = new BillingResult(BillingResponseCode.OK, "");
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                ackListener.onAcknowledgePurchaseResponse(result);
            }
        });
    }

    public static SkuDetails findSku(String sku) {
        for (SkuDetails details : CATALOG) {
            if (details.getSku().equals(sku)) {
                return details;
            }
        }
        return null;
    }

    public static class Builder {
        public Context context;
        public PurchasesUpdatedListener listener;
        public boolean pendingPurchases;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds without checks, unlike Play Billing, whose build throws IllegalArgumentException
         * when no listener was set or enablePendingPurchases was not called.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }

    /** Response codes. */
    public static final class BillingResponseCode {
        /**
         * Holds only the codes this stub returns; Play Billing defines more, such as ERROR and
         * ITEM_ALREADY_OWNED.
         */
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;
    }

    /** Product types. */
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }
}
