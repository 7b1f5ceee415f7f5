/*
 * Works in place on the list it is handed. Clearing and refilling that list, rather than replacing
 * it, keeps every reference obtained from PurchaseCache.load pointing at the latest answer.
 */
package iap;

import android.app.Application;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the store's latest answer into the list that PurchaseCache.load gave.
 */
public class PurchaseStore {

    /**
     * Replaces what cached holds with purchases (nothing when purchases is null). The cache lives
     * in memory, so app is not read.
     */
    public static void save(Application app, ArrayList<Purchase> cached, List<Purchase> purchases) {
        cached.clear();
        if (purchases != null) {
            cached.addAll(purchases);
        }
    }
}
