/*
 * Billing connection listener for Pro_Activity. When setup reports OK, it requests details for
 * four fixed subscription ids. It hands the asynchronous answer to a SkuDetailsListener, which
 * reaches the activity back through this object. Any other response code is only logged, and a
 * disconnect is ignored.
 */
package app.editor;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.selvolor.typomate.Pro_Activity;

import java.util.ArrayList;
import java.util.List;

public class ProductsQueryListener implements BillingClientStateListener {

    public final Pro_Activity activity;

    public ProductsQueryListener(Pro_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {

        // Logging the response code, then checking if BillingResult is successful or not
        Log.d("getResponseCode", "" + billingResult.getResponseCode());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            List<String> skuList = new ArrayList<>();
            skuList.add("typo_12pack");
            skuList.add("typo_6pack");
            skuList.add("typo_3pack");
            skuList.add("typo_1pack");


            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // The ids are queried as subscriptions, so an id set up as a one-time product would
            // not come back in the result.
            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
            BillingClient billingClient= Pro_Activity.obtainBillingClient(activity);
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsListener(this));

        }

    }
}
