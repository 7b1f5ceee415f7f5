// Stand-in for the Google Play Billing library (not on Maven Central): the kind of purchases
// asked for.
package com.android.billingclient.api;

public class QueryPurchasesParams {
    String productType;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        QueryPurchasesParams params = new QueryPurchasesParams();

        public Builder setProductType(String productType) {
            params.productType = productType;
            return this;
        }

        /**
         * A missing type passes here; the library's build throws.
         */
        public QueryPurchasesParams build() {
            return params;
        }
    }
}
