// Stand-in for Play Billing's BillingResult (com.android.billingclient.api): the library is not
// served here. Carries a response code and a message.
package com.android.billingclient.api;

/**
 * The outcome of one billing call.
 */
public class BillingResult {
    public int responseCode;
    public String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
