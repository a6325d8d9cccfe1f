/*
 * Sells subscriptions through Play Billing. onCreate builds a BillingClient with this activity as
 * its purchase listener, starts the connection with a ProductsQueryListener, and attaches the
 * adapter field to a horizontal RecyclerView of SkuDetails cards. Purchase updates arrive in
 * onPurchasesUpdated, which passes each purchase to handlePurchase. handlePurchase shows a toast
 * and acknowledges any purchase that is not yet acknowledged, with the result going to
 * acknowledgeListener. showSuccessDialog builds a titleless dialog whose restart button uses
 * FinishAffinityClick. The client, dialog and adapter are public fields, and obtainBillingClient
 * also exposes the client statically.
 */
package com.selvolor.typomate;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.touch.PressScaleAnimator;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import app.editor.CloseClick;
import app.editor.FinishAffinityClick;
import app.editor.ProductsQueryListener;
import app.editor.PurchaseAckListener;
import app.editor.SubscribeClick;

import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class Pro_Activity extends BaseActivity implements PurchasesUpdatedListener {


    /**
     * onCreate hands the value this field holds at that moment to the RecyclerView. Reassigning
     * the field later does not change what the list shows unless setAdapter is called again.
     */
    public SubscriptionAdapter adapter;

    public ImageView closeButton;

    public RecyclerView recyclerView;
    public BillingClient billingClient;
    public Dialog dialog;

    public LinearLayoutManager layoutManager;

    /**
     * Receives the outcome of acknowledgePurchase. It is created in onCreate before
     * startConnection, so it is already set when purchase callbacks can begin.
     */
    public AcknowledgePurchaseResponseListener acknowledgeListener;

    public Pro_Activity() {
        new ArrayList<>();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {// Initialise
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_);

        recyclerView = findViewById(R.id.rv_pro);
        closeButton = findViewById(R.id.iv_close);

        // HORIZONTAL makes the subscription cards scroll sideways in a single row.
        layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        BillingClient.Builder builder = BillingClient.newBuilder(getApplicationContext());
        // Pending purchases are allowed. handlePurchase ignores them while their state is still
        // PENDING and acts only on a later update.
        builder.enablePendingPurchases();
        // Registers this activity, so every purchase result is delivered to onPurchasesUpdated.
        builder.setListener(this);
        billingClient = builder.build();
        acknowledgeListener = new PurchaseAckListener(this);
        closeButton.setOnClickListener(new CloseClick(this));
        new PressScaleAnimator(closeButton);
        // The connection is asynchronous, and ProductsQueryListener receives the setup outcome.
        billingClient.startConnection(new ProductsQueryListener(this));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Any state other than PENDING shows the toast. Only a purchase that is not yet acknowledged
     * has its token sent on, so an already acknowledged purchase shows the toast and nothing more.
     */
    public void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
            Toast.makeText(getApplicationContext(), "PAYMENT SUCESS", Toast.LENGTH_LONG).show();
            if (!purchase.isAcknowledged()) {
                // acknowledge the purchase through the billing client
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(params, acknowledgeListener);
            }
        }
    }

    // called by the billing client when purchases are updated
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // The double negative reduces to response code == 0, which is BillingResponseCode.OK. Any
        // other code, or a null list, handles nothing. For example, code 1 (USER_CANCELED) skips
        // the loop entirely.
        if (!(billingResult.getResponseCode() != 0 ) && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    /**
     * Returns null if called before onCreate has built the client, because the field starts as
     * null.
     */
    public static BillingClient obtainBillingClient(Pro_Activity proactivity) {
        return proactivity.billingClient;
    }

    /**
     * Each call builds a new Dialog and stores it in the dialog field, replacing the reference to
     * any earlier one.
     */
    public void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // This builder-level setting is overridden by dialog.setCancelable(true) further down, so
        // the dialog that is shown can be cancelled.
        builder.setCancelable(false);
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.payment_sucess, null);

        Button restartButton = dialogView.findViewById(R.id.bt_restart);
        restartButton.setOnClickListener(new FinishAffinityClick(this));

        builder.setView(dialogView);
        dialog = builder.create();
        // Called after create() but before show(), while the dialog content is not yet installed,
        // so the feature request is still accepted.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AppTheme_Slide;
        Window dialogwindow = dialog.getWindow();
        WindowManager.LayoutParams dialogattributes = dialogwindow.getAttributes();
        dialogattributes.gravity = Gravity.CENTER;
        // AND-ing with -5 (every bit set except the one worth 4) clears that single flag bit and
        // leaves all the others as they were.
        dialogattributes.flags &= -5;
        // The modified attributes must be written back for the gravity and flag change to take
        // effect.
        dialogwindow.setAttributes(dialogattributes);
        dialog.setCancelable(true);
        dialog.show();
    }

    @SuppressLint("RestrictedApi")
    public class SubscriptionAdapter extends RecyclerView.Adapter {

        public List<SkuDetails> items;
        public Pro_Activity activity = Pro_Activity.this;

        public class SubscriptionHolder extends RecyclerView.ViewHolder {

            public TextView titleView;
            public TextView trialView;
            public TextView priceView;

            public CardView cardView;

            public SubscriptionHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.tv_subname);
                cardView = view.findViewById(R.id.cv_card);
                trialView = view.findViewById(R.id.tv_trail);
                priceView = view.findViewById(R.id.tv_amount);
            }
        }

        public SubscriptionAdapter(List<SkuDetails> items) {
            // Calling items.size() here means a null list throws at construction.
            Log.d("PROACTIVITY", "arrayList.." + items.size());
            this.items = items;

        }

        @Override
        public SubscriptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Log.d("PROACTIVITY", "Rv_Child_Active.." + viewType);
            return new SubscriptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_list, parent, false));

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            SubscriptionHolder holder = (SubscriptionHolder) viewHolder;
            holder.titleView.setText(items.get(position).getTitle());
            holder.priceView.setText(items.get(position).getPrice());
            // The free-trial period is an ISO 8601 duration. Only exactly "P3D" (three days) gets
            // the trial label, and every other value falls to "50% Offer"; for example, "P7D"
            // shows "50% Offer". Both branches leave trialView visible.
            if (items.get(position).getFreeTrialPeriod().equals("P3D")) {
                holder.trialView.setVisibility(View.VISIBLE);
                holder.trialView.setText("3 Days free trial");
            } else {
                holder.trialView.setText("50% Offer");
                holder.trialView.setVisibility(View.VISIBLE);
            }
            // A new SubscribeClick is attached on every bind, so a recycled card always carries
            // the listener for its current holder.
            holder.cardView.setOnClickListener(new SubscribeClick(this, holder));
        }

        @Override
        public int getItemCount() {
            Log.d("arraylistsize", "" + items.size());
            return items.size();
        }
    }
}
