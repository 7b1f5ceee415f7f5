// Stand-in for the Google Play Billing library (not on Maven Central): told when the client has
// connected.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
