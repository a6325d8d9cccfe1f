// Stand-in for Play Billing's SkuDetails: the library is not served here. One product of the
// billing stand-in's own catalog.
package com.android.billingclient.api;

/**
 * A product the store offers: id, type, title, price and free trial period (ISO 8601, "" for
 * none).
 */
public class SkuDetails {
    public String sku;
    public String type;
    public String title;
    public String price;
    public String freeTrialPeriod;

    public SkuDetails(String sku, String type, String title, String price, String freeTrialPeriod) {
        this.sku = sku;
        this.type = type;
        this.title = title;
        this.price = price;
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    @Override
    public String toString() {
        // Gives the id, title and price, unlike Play Billing, whose toString gives the product's
        // JSON.
        return "SkuDetails: " + sku + " " + title + " " + price;
    }
}
