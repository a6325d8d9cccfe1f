/*
 * Handles the billing connection for the Effects_list screen. Once setup reports OK, it queries
 * subscription purchases and keeps those in the PURCHASED state. It then sets the pro flag and the
 * badge, prime-members and ad views from whether any such purchase remains. A disconnect does
 * nothing, and a NullPointerException raised by the queries or view updates is swallowed, which
 * leaves the pro flag and views as they were.
 */
package app.editor;

import android.util.Log;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.selvolor.typomate.Effects_list;

import java.util.ArrayList;

public class BillingSetupListener implements BillingClientStateListener {
    public final Effects_list effects;

    public BillingSetupListener(Effects_list effects_list) {
        this.effects=effects_list;
    }

    @Override
    public void onBillingServiceDisconnected() { }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            try {
                //Getting purchases details for subscriptions
                Purchase.PurchasesResult queryPurchases = Effects_list.getBillingClient(effects).queryPurchases(BillingClient.SkuType.SUBS);
                // The in-app result is not kept; only the subscription result feeds the check
                // below.
                Effects_list.getBillingClient(effects).queryPurchases(BillingClient.SkuType.INAPP);
                //Copying the completed subscription purchases into a list
                final ArrayList<Purchase> purchaseList = new ArrayList<>();
                for (Purchase purchase : queryPurchases.getPurchasesList()) {
                    // Other states are skipped. For example, one pending subscription and no
                    // purchased one give an empty list, so the user is treated as not pro.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                        purchaseList.add(purchase);
                    }
                }
                Log.i("Effects_list", "onBillingSetupFinished: " + queryPurchases.getPurchasesList());

                //if user has valid Subscription then showing him vip badge
                if (purchaseList.size() > 0) {
                    effects.premiumManager.setPro(true);
                    effects.vipbadge.setVisibility(View.VISIBLE);
                    effects.primemembers.setVisibility(View.GONE);
                    effects.mAdView.setVisibility(View.GONE);
                } else {
                    // With no purchased subscription, the pro flag is cleared and the upgrade
                    // prompt and ad banner are shown again.
                    effects.premiumManager.setPro(false);
                    effects.vipbadge.setVisibility(View.GONE);
                    effects.primemembers.setVisibility(View.VISIBLE);
                    effects.mAdView.setVisibility(View.VISIBLE);
                }

                Log.i("ISPROO", purchaseList.toString());
                Log.i("ISPROO_size", "" + purchaseList.size());

            }catch (NullPointerException ignore){

            }
        }

    }
}
