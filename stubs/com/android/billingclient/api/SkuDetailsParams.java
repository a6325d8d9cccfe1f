// Stand-in for Play Billing's SkuDetailsParams: the library is not served here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Which product ids of which type a product query asks for.
 */
public class SkuDetailsParams {
    public List<String> skusList = new ArrayList<>();
    public String skuType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public List<String> skusList = new ArrayList<>();
        public String skuType;

        public Builder setSkusList(List<String> skusList) {
            this.skusList = new ArrayList<>(skusList);
            return this;
        }

        public Builder setType(String type) {
            this.skuType = type;
            return this;
        }

        public SkuDetailsParams build() {
            SkuDetailsParams params = new SkuDetailsParams();
            params.skusList = skusList;
            params.skuType = skuType;
            return params;
        }
    }
}
