package com.selvolor.typomate;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import b.u.S;

import d.b.a.a.B;
import d.b.a.a.C;
import d.b.a.a.D;
import d.b.a.a.E;
import d.b.a.a.F;
import d.b.a.a.b_2;
import d.b.a.a.c_2;
import d.b.a.a.g_2;
import d.b.a.a.m;
import d.b.a.a.n;
import d.b.a.a.x;

import app.editor.CloseClick;
import app.editor.FinishAffinityClick;
import app.editor.ProductsQueryListener;
import app.editor.PurchaseAckListener;
import app.editor.SubscribeClick;

import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class Pro_Activity extends BaseActivity implements E {


    public SubscriptionAdapter adapter;

    public ImageView closeButton;

    public RecyclerView recyclerView;
    public g_2 billingClient;
    public Dialog dialog;

    public LinearLayoutManager layoutManager;

    public c_2 purchaseListener;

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

        layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.k(0);

        g_2.a_2 builder = g_2.a(getApplicationContext());
        builder.d = true;
        builder.e = this;
        billingClient = builder.a();
        purchaseListener = new PurchaseAckListener(this);
        closeButton.setOnClickListener(new CloseClick(this));
        S.a(closeButton);
        billingClient.a(new ProductsQueryListener(this));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
    public void handlePurchase(D purchase) {
        if (purchase.c.optInt("purchaseState", 1) != 4) {
            Toast.makeText(getApplicationContext(), "PAYMENT SUCESS", Toast.LENGTH_LONG).show();
            if (!purchase.c.optBoolean("acknowledged", true)) {
                // acknowledge the purchase through the billing client
                JSONObject json = purchase.c;
                String token = json.optString("token", json.optString("purchaseToken"));
                b_2 params = new b_2(null);
                params.a = null;
                params.b = token;
                g_2 client = this.billingClient;
                c_2 listener = this.purchaseListener;
                x clientImpl = (x) client;
                B result;
                if (!clientImpl.b()) {
                    result = C.m;
                } else if (TextUtils.isEmpty(params.b)) {
                    d.b.a.b.a_2.c("BillingClient", "Please provide a valid purchase token.");
                    result = C.h;
                } else if (!clientImpl.m) {
                    result = C.b;
                } else {
                    if ((Future) clientImpl.a(new m(clientImpl, params, listener), 30000L, new n(clientImpl, listener)) != null) {
                        return;
                    }
                    result = clientImpl.a();
                }
                ((PurchaseAckListener) listener).a(result);
            }
        }
    }

    // called by the billing client when purchases are updated
    @Override
    public void a(B billingResult, List<D> purchases) {
        if (!(billingResult.a != 0 ) && purchases != null) {
            for (D purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }

    public static g_2 obtainBillingClient(Pro_Activity proactivity) {
        return proactivity.billingClient;
    }

    public void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.payment_sucess, null);

        Button closeButton = (Button) dialogView.findViewById(R.id.bt_restart);
        closeButton.setOnClickListener(new FinishAffinityClick(this));

        builder.setView(dialogView);
        dialog = builder.create();
        dialog.requestWindowFeature(1);
        dialog.getWindow().getAttributes().windowAnimations = R.style.AppTheme_Slide;
        Window dialogwindow = dialog.getWindow();
        WindowManager.LayoutParams dialogattributes = dialogwindow.getAttributes();
        dialogattributes.gravity = 17;
        dialogattributes.flags &= -5;
        dialogwindow.setAttributes(dialogattributes);
        dialog.setCancelable(true);
        dialog.show();
    }

    @SuppressLint("RestrictedApi")
    public class SubscriptionAdapter extends RecyclerView.a_2 {

        public List<F> items;

        public class SubscriptionHolder extends RecyclerView.x {

            public TextView titleView;
            public TextView trailView;
            public TextView priceView;

            public CardView cardView;

            public SubscriptionHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.tv_subname);
                cardView = view.findViewById(R.id.cv_card);
                trailView = view.findViewById(R.id.tv_trail);
                priceView = view.findViewById(R.id.tv_amount);
            }
        }

        public SubscriptionAdapter(List<F> items) {
            Log.d("PROACTIVITY", "arrayList.." + items.size());
            this.items = items;

        }

        @Override
        public SubscriptionHolder b(ViewGroup parent, int i) {
            Log.d("PROACTIVITY", "Rv_Child_Active.." + i);
            return new SubscriptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_list, parent, false));

        }

        @SuppressLint("SetTextI18n")
        @Override
        public void b(RecyclerView.x viewHolder, final int position) {
            SubscriptionHolder holder = (SubscriptionHolder) viewHolder;
            holder.titleView.setText(items.get(position).b.optString("title"));
            holder.priceView.setText(items.get(position).b.optString("price"));
            if (items.get(position).b.optString("freeTrialPeriod").equals("P3D")) {
                holder.trailView.setVisibility(View.VISIBLE);
                holder.trailView.setText("3 Days free trial");
            } else {
                holder.trailView.setText("50% Offer");
                holder.trailView.setVisibility(View.VISIBLE);
            }
            holder.cardView.setOnClickListener(new SubscribeClick(this, holder));
        }

        @Override
        public int a() {
            Log.d("arraylistsize", "" + items.size());
            return items.size();
        }
    }
}
