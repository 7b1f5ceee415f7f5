package listutil;

import com.android.billingclient.api.BillingFlowParams;

import java.util.ArrayList;

/**
 * The params list of a purchase flow, which here always holds one product.
 */
public class ProductParams extends ArrayList<BillingFlowParams.ProductDetailsParams> {

    public static ProductParams of(BillingFlowParams.ProductDetailsParams params) {
        ProductParams list = new ProductParams();
        list.add(params);
        return list;
    }
}
