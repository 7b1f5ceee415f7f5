/*
 * The list is a static final field: the reference never changes, only its contents, and it starts
 * empty each time the process starts.
 */
package iap;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * The purchases the store last answered, kept in memory while the app runs.
 */
public class PurchaseCache {

    static final ArrayList<Purchase> purchases = new ArrayList<>();

    /**
     * Gives the cached list itself, so PurchaseStore.save can refill it.
     */
    public static ArrayList<Purchase> load() {
        return purchases;
    }
}
