package app.editor;

import android.util.Log;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.selvolor.typomate.Pro_Activity;

import java.util.List;

public class SkuDetailsListener implements SkuDetailsResponseListener {

    public final ProductsQueryListener owner;

    public SkuDetailsListener(ProductsQueryListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {

        //Here we are initializing adapter class and passing the skuDetails List
        Pro_Activity activity = owner.activity;
        // Each response builds a fresh adapter from list and installs it; activity.new is required
        // because SubscriptionAdapter is an inner class bound to this activity.
        activity.adapter = activity.new SubscriptionAdapter(list);
        activity.recyclerView.setAdapter(activity.adapter);
        owner.activity.adapter.notifyDataSetChanged();

        Log.d("skuDetailsList", "" + list.toString());
    }

}
