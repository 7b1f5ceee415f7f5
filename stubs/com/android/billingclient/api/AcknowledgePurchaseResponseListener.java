// Stand-in for the Google Play Billing library (not on Maven Central): told how an
// acknowledgement ended.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
