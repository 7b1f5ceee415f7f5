// Stand-in for the Google Play Billing library (not on Maven Central): the answer code of a
// billing call.
package com.android.billingclient.api;

public class BillingResult {
    int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
