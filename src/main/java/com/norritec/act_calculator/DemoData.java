/*
 * Holds one entry of a list of purchasable products and moves it between components as a
 * Parcelable. The static helpers tie entries to the billing library: buildQueryProducts turns each
 * sku into an in-app product query, setProductDetails copies returned prices into matching
 * entries, and setPurchased flags entries whose sku appears as a purchase's first product. Entries
 * passed to these helpers need a non-null iapData, since each helper reads its sku.
 */
package com.norritec.act_calculator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class DemoData implements Parcelable {
    public static String tag = "iap";
    public int position;
    public int type = 0;
    public String title = "";
    public String subtitle = "";
    public String summary = "";
    public String description = "";
    public boolean expanded = false;
    public int level = 0;
    public String note = "";
    public SectionData section;
    public IAPData iapData;
    public boolean ready;
    public boolean enabled = false;
    public boolean visible = false;
    public String[] tags;
    public boolean checked = false;
    public boolean locked = false;
    public boolean selected = false;
    public boolean dirty = false;

    /**
     * Starts position at -1; section, iapData and tags stay null until set.
     */
    public DemoData() {
        position = -1;
    }

    /**
     * 尋找sku id是商品列表中的位置。找不到會傳回 -1
     */
    public static int indexOfProductId(ArrayList<DemoData> list, String sku) {
        // Scans the whole list without stopping, so with duplicate skus the last match wins; e.g.
        // skus [a, b, a] searched for a give 2. A null sku argument throws.
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            DemoData d = list.get(i);
            String id = d.iapData.sku;
            if (sku.equals(id)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * 在NP商品明细列表中, 尋找指定商品，傳回 Product object
     */
    public static ProductDetails findProductDetails(String sku, List<ProductDetails> NPProductDetailsList) {
        // Stops at the first element whose product id equals sku.
        ProductDetails pd = null;
        for (int i = 0; i < NPProductDetailsList.size(); i++) {
            pd = NPProductDetailsList.get(i);
            if (pd.getProductId().equals(sku)) {
                return pd;
            }
        }
        return pd;
    }

    public static ArrayList buildQueryProducts(ArrayList<DemoData> list) {
        ArrayList<QueryProductDetailsParams.Product> querylist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            DemoData d = list.get(i);
            // Entries with an empty sku are left out, so the query can be shorter than the list.
            if (d.iapData.sku.length() == 0) {
                continue;
            }
            QueryProductDetailsParams.Product p;

            // Every product is queried as a one-time in-app product.
            p = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(d.iapData.sku)
                    .setProductType("inapp")
                    .build();

            querylist.add(p);
        }
        return querylist;
    }

    /**
     * 根據 m_purchaseList 資料 , 更新demodata
     */
    public static void setPurchased(ArrayList<DemoData> list, List<Purchase> purchaseList) {
        String sku;
        // A null purchase list is logged and leaves every entry unchanged.
        if (purchaseList == null) {
            Log.d(tag, "set_buy: m_purchaseList=null");
            return;
        }

        for (int i = 0; i < purchaseList.size(); i++) {
            Purchase p = purchaseList.get(i);
            List<String> products = p.getProducts();
            // Purchases with no products are skipped, and only the first product id of each
            // purchase is matched.
            if (products.size() == 0) {
                continue;
            }
            sku = products.get(0);
            int index = indexOfProductId(list, sku);
            if (index != -1) {
                DemoData d = list.get(index);
                d.iapData.purchased = true;
                list.set(index, d);
            }
        }
    }

    public static void setProductDetails(List<ProductDetails> productDetails, ArrayList<DemoData> list) {
        for (int i = 0; i < productDetails.size(); i++) {
            ProductDetails pi = productDetails.get(i);
            String productID = pi.getProductId();
            // Reads the one-time offer price, matching the in-app type requested in
            // buildQueryProducts; a product without one-time offer details would throw here.
            String price = pi.getOneTimePurchaseOfferDetails().getFormattedPrice();
            int index = indexOfProductId(list, productID);
            if (index != -1) {
                DemoData d = list.get(index);
                d.iapData.price = price;
                list.set(index, d);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor exactly, since fields are read back by position;
        // booleans travel as ints 1 or 0.
        dest.writeInt(position);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeString(note);
        dest.writeString(summary);
        dest.writeInt(expanded ? 1 : 0);
        dest.writeInt(level);
        dest.writeParcelable(section, flags);
        dest.writeParcelable(iapData, flags);
        dest.writeInt(ready ? 1 : 0);
        dest.writeInt(enabled ? 1 : 0);
        dest.writeInt(visible ? 1 : 0);
        dest.writeInt(checked ? 1 : 0);
        dest.writeInt(locked ? 1 : 0);
        dest.writeStringArray(tags);
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(dirty ? 1 : 0);
    }

    /**
     * Reads in writeToParcel order; any int other than 1 becomes false, and section and iapData
     * are read with their own class loaders.
     */
    public DemoData(Parcel in) {
        position = in.readInt();
        type = in.readInt();
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        note = in.readString();
        summary = in.readString();
        expanded = in.readInt() == 1;
        level = in.readInt();
        section = in.readParcelable(SectionData.class.getClassLoader());
        iapData = in.readParcelable(IAPData.class.getClassLoader());
        ready = in.readInt() == 1;
        enabled = in.readInt() == 1;
        visible = in.readInt() == 1;
        checked = in.readInt() == 1;
        locked = in.readInt() == 1;
        tags = in.createStringArray();
        selected = 1 == in.readInt();
        dirty = 1 == in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild DemoData instances and arrays from a Parcel, as the Parcelable contract
     * requires.
     */
    public static final Creator<DemoData> CREATOR = new Creator<DemoData>() {
        @Override
        public DemoData createFromParcel(Parcel in) {
            return new DemoData(in);
        }

        @Override
        public DemoData[] newArray(int size) {
            return new DemoData[size];
        }
    };
}
