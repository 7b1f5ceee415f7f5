// Stand-in for the Google Play Billing library (not on Maven Central): told how a purchase flow
// ended; purchases is null when nothing was bought.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
