/*
 * Click handler for a subscription row that looks up the row's SkuDetails by its current adapter
 * position and passes them to the billing client obtained from Pro_Activity.
 */
package app.editor;

import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.selvolor.typomate.Pro_Activity;

/**
 * Starts the billing flow for the tapped subscription; the outcome reaches the activity's
 * onPurchasesUpdated.
 */
public class SubscribeClick implements View.OnClickListener {
    public final Pro_Activity.SubscriptionAdapter adapter;
    public final Pro_Activity.SubscriptionAdapter.SubscriptionHolder holder;

    public SubscribeClick(Pro_Activity.SubscriptionAdapter adapter, Pro_Activity.SubscriptionAdapter.SubscriptionHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the row is clicked, not when it is bound, so a recycled row
        // buys the item it shows now.
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSkuDetails(adapter.items.get(holder.getAdapterPosition()))
                .build();
        // launchBillingFlow takes the activity itself, not a plain context, because it shows the
        // purchase screen over it.
        Pro_Activity.obtainBillingClient(adapter.activity).launchBillingFlow(adapter.activity, params);
    }
}
