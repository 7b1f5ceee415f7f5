/*
 * Home screen that opens the calculator screens from cards and gates one of them behind a single
 * in-app product. On each resume it connects a billing client. Once setup succeeds, it fetches
 * product details for iapItems, then the existing purchases, records them through DemoData and
 * PurchaseStore, and posts a delayed message whose handler refreshes the purchased icon. The hart
 * card may run a random trial check, opens directly if the product is owned, and otherwise shows a
 * preview dialog that can start a purchase; the purchase is matched against selectedIndex and then
 * acknowledged.
 */
package com.norritec.thermistor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.norritec.act_about.Activity_about;
import com.norritec.act_calculator.DemoData;
import com.norritec.act_calculator.IAPData;
import com.norritec.act_mfg.Activity_mfg;
import com.norritec.act_preferences.Activity_preferences;
import com.norritec.act_thermistor_beta.Activity_thermistor_beta;
import com.norritec.act_thermistor_hart.Activity_thermistor_hart;
import com.norritec.common.Activity_webview;

import links.ExternalLinks;

import helper.CheckResult;
import helper.DialogUtils;
import util.ActivityUtils;
import util.NumberParser;
import helper.ResultRouter;
import helper.StringCodec;
import helper.TrialChecker;
import util.VersionUtils;

import res.DrawableIds;
import res.LayoutIds;
import res.MenuIds;
import appui.PreviewDialog;
import res.StringIds;
import res.ViewIds;

import com.google.common.collect.ImmutableList;

import ui.dialog.ConfirmDialog;
import ui.dialog.DialogListener;
import ui.dialog.IconDialog;

import iap.PurchaseCache;
import iap.PurchaseStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends MyLangCompat implements View.OnClickListener, PurchasesUpdatedListener {

    Context context = this;
    CardView betaCard;
    CardView hartCard;
    ImageButton prefsButton;
    CardView mfgCard;
    CardView formulaCard;
    ImageView purchaseIcon;
    /**
     * Cast from getApplication in onCreate, so the launch fails with ClassCastException unless the
     * application class is Myapp.
     */
    Myapp app;

    /*=======================Purchase===============================*/
    private BillingClient billingClient;             //google billing client
    /**
     * Product details from the last successful, non-empty query. It is null until then, which
     * launchPurchaseFlow checks before opening a purchase.
     */
    List<ProductDetails> skuDetails;        //sku detail list
    List<Purchase> purchaseList;            //list of purchaed items
    final String logTag = "ee";
    /**
     * Index into iapItems of the item whose purchase flow was last launched. It stays -1 until
     * launchPurchaseFlow runs, and handlePurchase ignores purchases while it is out of range.
     */
    int selectedIndex = -1;
    /**
     * Purchasable items. Position 0 is the one product read by updatePurchaseIcon, the hart card
     * prompt and the purchase launch.
     */
    ArrayList<DemoData> iapItems = new ArrayList<DemoData>();
    /**
     * Product ids; skus[0] is the id given to the first iapItems entry.
     */
    final String[] skus = new String[]{"sku_thermistor_sh_model"};
    String iapDescription;                  //iap description
    final int responseOk = BillingClient.BillingResponseCode.OK;
    final int responseError = 0;
    /**
     * Value 1000 is used both as the Message.arg2 tag and as the preferences request code.
     */
    static final int messageTag = 1000;
    /**
     * Created at the end of onCreate, on the thread running it. It receives the delayed message
     * posted after purchases are queried.
     */
    WeakActivityHandler uiHandler;
    Random random;

    /**
     * Purchase menu entry point. It connects only when NumberParser.isOnline reports a connection;
     * otherwise it shows the no-internet message and does nothing more.
     */
    public void connectBillingIfOnline() {
        if (NumberParser.isOnline(context)) {
            startBillingConnection();
        } else {
            DialogUtils.showMessage(context, getString(StringIds.message_title), getString(StringIds.no_internet));
        }
    }

    /*============================Purchase =================================================*/
    public void addIapItem(int index, IAPData iap) {
        // Wraps the IAPData in a DemoData marked selected and appends it, so its position in
        // iapItems comes from the append order.
        DemoData dd = new DemoData();
        dd.iapData = iap;
        dd.selected = true;
        iapItems.add(dd);
    }

    public void initIapItems() {
        // Uses iapDescription, so onCreate must set that field before calling this.
        addIapItem(0, new IAPData(getString(StringIds.iap_title), skus[0], iapDescription, false));
        onIapItemsReady();
    }

    public void onIapItemsReady() {

    }

    public void startBillingConnection() {

        // Builds a new client with this activity as the purchase listener, so purchase results
        // arrive in onPurchasesUpdated. This runs on every resume, from the purchase menu, and
        // from launchPurchaseFlow when product details are missing.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)            //Our listener
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {

            }

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                int code = billingResult.getResponseCode();
                // Only a successful setup continues the chain to the price and purchase queries.
                // Any other code, or a disconnect, leaves skuDetails and the purchase state
                // unchanged.
                if (code == responseOk) {
                    queryProductPrices();
                }
            }
        });
    }

    public void queryProductPrices() {
        // Guards against a client that has not finished connecting; in that case the toast is the
        // only effect.
        if (!billingClient.isReady()) {
            Toast.makeText(context, "BillingClient not ready!", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d(logTag, "query_product_price: ready");

        //query sku details
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(DemoData.buildQueryProducts(iapItems)).build();
        billingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult bg, List<ProductDetails> skuDetailsList) {
                int code = bg.getResponseCode();
                if (code == responseOk) {
                    // An OK but empty response stops here, leaving skuDetails as it was and
                    // skipping the purchase query.
                    if (!skuDetailsList.isEmpty()) {
                        skuDetails = skuDetailsList;
                        //loop and product details
                        for (int i = 0; i < skuDetailsList.size(); i++) {
                            ProductDetails product = skuDetailsList.get(i);
                            ProductDetails.OneTimePurchaseOfferDetails pricing = product.getOneTimePurchaseOfferDetails();
                            Log.d(logTag, "sku=" + product.getProductId() + ", price=" + pricing.getFormattedPrice());
                        }
                        // Details are attached to iapItems before purchases are queried, so the
                        // purchase step runs only after a successful, non-empty details response.
                        DemoData.setProductDetails(skuDetails, iapItems);
                        queryPurchases();
                    }
                }
            }
        });
    }

    /**
     * Stores the index before any check, so a later purchase result can be matched to this item
     * even when this call returns early.
     */
    public void launchPurchaseFlow(int index) {
        selectedIndex = index;
        String sku = iapItems.get(index).iapData.sku;
        if (!NumberParser.isOnline(context)) {
            DialogUtils.showMessage(context, getString(StringIds.message_title), getString(StringIds.no_internet));
            return;
        }
        // Without product details the flow cannot be built. This branch starts a new connection,
        // which on success re-queries details and purchases, then returns, so the user must tap
        // buy again once details exist.
        if (skuDetails == null) {
            startBillingConnection();
            queryPurchases();
            return;
        }
        // Looks up, in the last fetched list, the ProductDetails whose id equals the item's sku.
        ProductDetails productDetails = DemoData.findProductDetails(sku, skuDetails);

        ImmutableList<BillingFlowParams.ProductDetailsParams> productParams =
                ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(productDetails)
                                .build());

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productParams)
                .build();
        // The outcome is not read here; it arrives later in onPurchasesUpdated through the
        // listener set on the client.
        billingClient.launchBillingFlow(this, billingFlowParams);

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        //if item newly purchased
        if ((code == responseOk) && (purchases != null)) {
            for (int i = 0; i < purchases.size(); i++) {
                handlePurchase(purchases.get(i));
            }
        }
    }

    /**
     * Acknowledges a purchase only when its first product id equals the sku of the item at
     * selectedIndex and its state is PURCHASED. Pending or already acknowledged purchases, and any
     * purchase that arrives while selectedIndex is still -1, change nothing here.
     */
    public void handlePurchase(Purchase p) {

        List<String> pid_list = p.getProducts();
        if (pid_list.size() == 0) return;

        String pid = pid_list.get(0);
        if ((selectedIndex < 0) || (selectedIndex >= iapItems.size()))
            return;

        if (!iapItems.get(selectedIndex).iapData.sku.equals(pid)) {
            return;
        }
        if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!p.isAcknowledged()) {                   //if not acknowledged
                AcknowledgePurchaseParams aap = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(p.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(aap, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        int code = billingResult.getResponseCode();
                        // The item is marked purchased only after the acknowledgment succeeds, and
                        // the icon is refreshed right away.
                        if (code == responseOk) {
                            iapItems.get(selectedIndex).iapData.purchased = true;
                            updatePurchaseIcon();
                        }
                    }
                });

            }
        }
    }

    public void queryPurchases() {
        // Asks for one-time product purchases. The callback stores the list, marks owned items
        // through DemoData.setPurchased, and saves the cached and current purchases through
        // PurchaseStore with the application object.
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
        billingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {

                purchaseList = list;
                DemoData.setPurchased(iapItems, list);
                ArrayList<Purchase> cached = PurchaseCache.load();
                PurchaseStore.save(app, cached, purchaseList);

                //show purchases
                for (int i = 0; i < iapItems.size(); i++) {
                    DemoData iap = iapItems.get(i);
                    // Items without IAPData or with an empty sku are left out of the log.
                    if (iap.iapData == null) continue;
                    if (iap.iapData.sku.length() == 0) continue;
                    Log.d(logTag, "load_existing_purchase sku=" + iapItems.get(i).iapData.sku + ", " + ((iap.iapData.purchased) ? "buy" : "NOT buy"));
                }
                Message msg = new Message();
                msg.arg2 = messageTag;
                // The icon update is deferred by 500 ms through uiHandler instead of running
                // inside the callback. arg2 carries messageTag, so handleMessage routes the
                // message to onAsyncUpdate.
                uiHandler.sendMessageDelayed(msg, 500);
                Log.d(logTag, "onQueryPurchasesResponse: send_msg");
            }
        });
    }

    /**
     * Always makes the icon visible. It picks the owned or not-owned image from the first item,
     * but only while that item is marked selected; it relies on iapItems having been filled in
     * onCreate.
     */
    public void updatePurchaseIcon() {

        DemoData iap = iapItems.get(0);
        purchaseIcon.setVisibility(View.VISIBLE);

        if (iap.selected) {
            if (iap.iapData.purchased == false) {
                purchaseIcon.setImageResource(DrawableIds.ic_not_purchased);
            } else {
                purchaseIcon.setImageResource(DrawableIds.ic_purchased);
            }
        }
    }

    /**
     * Holds the activity through a WeakReference so a queued message does not keep a finished
     * activity in memory. Only messages whose arg2 equals messageTag are handled; all others are
     * dropped.
     */
    private static class WeakActivityHandler extends Handler {
        private final WeakReference<MainActivity> activityRef;

        public WeakActivityHandler(MainActivity act) {
            activityRef = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg == null) return;
            switch (msg.arg2) {
                case messageTag:
                    activityRef.get().onAsyncUpdate(msg);
                    break;
            }
        }
    }

    public void onAsyncUpdate(Message msg) {
        Log.d(logTag, "onAsync_update_listview: ");
        updatePurchaseIcon();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // messageTag is also the request code of openPreferences. Any return from that screen,
        // whatever its resultCode, finishes this activity and restarts it with the same intent,
        // which runs onCreate again, including the locale setup in MyLangCompat.
        switch (requestCode){
            case messageTag:
                finish();
                startActivity(getIntent());
                break;
        }
    }

    /*=================LifeCycle=========================================*/
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so iapItems is filled before the new connection's queries use it.
        // Each resume creates a fresh client and repeats the price and purchase queries.
        startBillingConnection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_main);
        if (!VersionUtils.isLargeScreen(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        app = (Myapp) getApplication();
        bindViews();

        setTitle(getString(StringIds.app_name));

        Toolbar myToolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(myToolbar);
        // Uses the resource-id overload of setTitle, which resolves the same app name string.
        myToolbar.setTitle(StringIds.app_name);
        ActivityUtils.setupActionBar(this);
        // Seeded from the clock and used only for the draw in showRandomPromptThenStart.
        random = new Random(System.currentTimeMillis());
        // Must precede initIapItems, which passes this text into the IAPData.
        iapDescription = getString(StringIds.iap_description);
        initIapItems();
        uiHandler = new WeakActivityHandler(this);

    }

    /*=======================Component =========================================*/
    public void bindViews() {
        // All views are looked up in the layout set by onCreate, so this must run after
        // setContentView. The cards and the preferences button share this activity as their click
        // listener.
        betaCard = (CardView) findViewById(ViewIds.card_beta);
        hartCard = (CardView) findViewById(ViewIds.card_hart);
        betaCard.setOnClickListener(this);
        hartCard.setOnClickListener(this);
        mfgCard = (CardView) findViewById(ViewIds.card_mfg);
        mfgCard.setOnClickListener(this);
        formulaCard = (CardView) findViewById(ViewIds.card_formula);
        formulaCard.setOnClickListener(this);
        purchaseIcon = (ImageView) findViewById(ViewIds.iv_purchase);
        prefsButton = (ImageButton) findViewById(ViewIds.ibtn_preferences);
        prefsButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The checks are independent, but a view equals at most one of these fields, so each click
        // runs one action.
        if (view == betaCard) {
            openBeta();
        }
        if (view == hartCard) {
            showRandomPromptThenStart();
        }
        if (view == prefsButton) {
            openPreferences();
        }
        if (view == mfgCard) {
            openMfg();
        }
        if (view == formulaCard) {
            openFormulaPage();
        }
    }

    //randomly run a check, else show the purchase prompt
    public void showRandomPromptThenStart() {
        // The trial check runs only when the draw is 1, one time in three. Draws of 0 and 2 go
        // straight to the owned check below.
        int rand = random.nextInt(3);                       //0, 1, 2
        Log.d(logTag, "" + rand);
        if (rand == 1) {
            TrialChecker checker = new TrialChecker();
            CheckResult result = checker.check(context, false);

            // An eligible result shows the icon dialog and returns, so neither the hart screen nor
            // the purchase prompt opens on this path. In that dialog, the negative button hands
            // the result to ResultRouter and any other answer finishes this activity.
            if (result.isEligible()) {

                IconDialog iconDialog = new IconDialog();
                iconDialog.setup(context, this, getString(StringIds.message_title), (StringCodec.decode("RRE") + ":" + result.getMessage()), getString(StringIds.ok), getString(StringIds.open), DrawableIds.ic_dialog);
                iconDialog.show();
                iconDialog.setListener(new DialogListener() {
                    @Override
                    public void onResult(String text, int code) {
                        if (code == IconDialog.RESULT_NEGATIVE) {
                            ResultRouter.route(context, result);
                        } else {                                //close app
                            finish();
                        }
                    }
                });
                return;
            }
        }

        //show popup prompt////////////////////////////////////////////////////////////////////////
        IAPData iap = iapItems.get(0).iapData;
        // An owned product skips the dialog and opens the hart screen directly.
        if (iap.purchased == true) {
            openHart();
            return;
        }
        PreviewDialog d = new PreviewDialog();
        String mybody = getString(StringIds.preview_message);

        d.setup(context, this, iap.title, mybody);
        d.setListener(new DialogListener() {
            @Override
            public void onResult(String text, int code) {
                Log.d(logTag, "onDialogOK: sku = " + iap.sku);
                Log.v(logTag, "onDialogOK:" + text + ", code=" + code);
                Log.v(logTag, "Preview / buy : " + ((d.buyMode) ? "buy" : "preview"));
                // In preview mode this listener does nothing; only buy mode starts the purchase of
                // item 0.
                if (!d.buyMode) {
                    return;
                }
                launchPurchaseFlow(0);
            }
        });
        d.show();
    }

    public void openMfg() {
        Intent i = new Intent(context, Activity_mfg.class);
        startActivity(i);
    }

    public void openFormulaPage(){

        // Passes the source type, asset path and title to the web view activity as extras.
        Bundle bd = new Bundle();
        bd.putInt("html_src", 0);                           //from file
        bd.putString("html", "formula/formula_thermistor.htm");
        bd.putString("Title", getString(StringIds.formula));
        Intent i = new Intent(context, Activity_webview.class);
        i.putExtras(bd);
        startActivity(i);
    }

    public void openHart() {
        Intent i = new Intent(context, Activity_thermistor_hart.class);
        startActivity(i);
    }

    public void openBeta() {
        Intent i = new Intent(context, Activity_thermistor_beta.class);
        startActivity(i);
    }

    public void openPreferences() {
        Intent i = new Intent(context, Activity_preferences.class);
        // Started with messageTag as the request code, so onActivityResult can restart this screen
        // on return.
        startActivityForResult(i, messageTag);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of Back is consumed, returning true so the default back handling does
        // not run on it; the exit dialog decides whether the activity closes.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            showExitDialog();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /*==============NEW Menu system=========================================================================*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == ViewIds.menu_share) {
            ExternalLinks.openShare(context);
        } else if (id == ViewIds.menu_support) {
            ExternalLinks.openSupport(context);
        } else if (id == ViewIds.menu_about) {
            Intent i = new Intent(context, Activity_about.class);
            startActivity(i);
        } else if (id == ViewIds.menu_rate) {
            ExternalLinks.openRating(context);
        } else if (id == ViewIds.menu_purchase) {
            connectBillingIfOnline();
        } else {
            // Unknown ids go to the superclass; every handled id returns true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /*===============Dialog===========================================================*/
    public void showExitDialog() {
        ConfirmDialog d;
        d = new ConfirmDialog();
        // The three buttons are ok, cancel and rate. The listener maps them to finishing with
        // RESULT_OK, staying on this screen, or opening the rating page.
        d.setup(context, this, getString(StringIds.app_name), getString(StringIds.exit_message), getString(StringIds.ok), getString(StringIds.cancel), getString(StringIds.rate));
        d.show();
        d.setListener(new DialogListener() {
            @Override
            public void onResult(String text, int code) {
                if (code == ConfirmDialog.RESULT_POSITIVE) {    //app finish
                    // RESULT_OK is set before finish, so a caller that started this activity for a
                    // result receives it.
                    setResult(RESULT_OK);
                    finish();
                } else if (code == ConfirmDialog.RESULT_NEGATIVE) {
                    return;
                } else {
                    ExternalLinks.openRating(context);
                }
            }
        });
    }
}
