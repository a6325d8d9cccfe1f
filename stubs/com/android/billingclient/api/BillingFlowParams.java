// Stand-in for Play Billing's BillingFlowParams: the library is not served here.
package com.android.billingclient.api;

/**
 * The product a billing flow is started for.
 */
public class BillingFlowParams {
    public SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            BillingFlowParams params = new BillingFlowParams();
            params.skuDetails = skuDetails;
            return params;
        }
    }
}
