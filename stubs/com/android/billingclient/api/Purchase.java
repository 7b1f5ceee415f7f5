// Stand-in for the Google Play Billing library (not on Maven Central): a purchase of one product,
// made only by BillingClient.setTestPurchase.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class Purchase {

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    String productId;

    Purchase(String productId) {
        this.productId = productId;
    }

    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        products.add(productId);
        return products;
    }

    /**
     * Always PURCHASED here; the library can also report a pending purchase.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public String getPurchaseToken() {
        return "token-" + productId;
    }

    /** A recorded purchase is not yet acknowledged. */
    public boolean isAcknowledged() {
        return false;
    }
}
