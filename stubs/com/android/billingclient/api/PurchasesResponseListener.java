// Stand-in for the Google Play Billing library (not on Maven Central): receives the purchases
// the store knows of.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
