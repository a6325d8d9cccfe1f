/*
 * Once setup reports OK, it queries the subscription purchases and stores in proPrefs whether any
 * of them is PURCHASED. A failed setup or a null purchase list leaves the stored flag unchanged,
 * and a disconnect does nothing.
 */
package app.core.editor;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.selvolor.typomate.MainActivity;

/**
 * Sets the editor's pro status from the subscriptions owned when its billing client connects.
 */
public class ConnectionListener implements BillingClientStateListener {
    public final MainActivity activity;

    public ConnectionListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * A dropped connection neither retries nor clears pro, so the flag keeps its last value.
     */
    @Override
    public void onBillingServiceDisconnected() { }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Purchase.PurchasesResult queryPurchases = MainActivity.getBillingClient(activity).queryPurchases(BillingClient.SkuType.SUBS);
            if (queryPurchases.getPurchasesList() == null) {
                return;
            }
            // Starts false, so an empty list stores not-pro and a lapsed subscription removes pro
            // on the next connect.
            boolean purchased = false;
            for (Purchase purchase : queryPurchases.getPurchasesList()) {
                // Only a paid subscription grants pro.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    purchased = true;
                }
            }
            activity.proPrefs.setPro(purchased);
            Log.i("ISPROO", "" + purchased);
        }
    }
}
