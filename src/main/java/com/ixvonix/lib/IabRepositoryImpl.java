/*
 * Keeps the app's in-app billing state and turns store events into granted items and revenue
 * reports. Product details that arrive in onSkuDetailsResponse fill two live maps, one for
 * one-time products and one for subscriptions, and are also saved to preferences as JSON price
 * lists. getPrice and getCurrency read those maps first and fall back to the saved lists. Consumed
 * purchases are granted in onConsumePurchase; acknowledged ones go through onAcknowledgePurchase
 * to disburseNonConsumable, which stores them on a background coroutine. Waiting callers sit in
 * purchaseCallbacks until answered, and startConnection must create the shared billing repository
 * before querySkuDetails does anything.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;
import com.google.gson.Gson;
import com.norsalix.art.activity.Merchandise;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Obtained through Factory, so one instance serves the process; the billing data source built in
 * the constructor is handed this repository.
 */
public final class IabRepositoryImpl implements IabRepository {
    public final Context context;
    /**
     * Set after each consumed SKU has been granted, so observers learn which purchase just went
     * through.
     */
    public final SingleLiveEvent<Purchase2> purchaseLiveEvent = new SingleLiveEvent<>();
    /**
     * Pending callbacks: the purchase handlers look them up by SKU, while notifyPurchaseSuccess
     * and notifyPurchaseFailed look them up by purchase token. Each lookup removes the entry, so a
     * callback is answered at most once, and the HashMap holds one callback per key.
     */
    public final HashMap<String, PurchaseCallback> purchaseCallbacks = new HashMap<>();
    /**
     * One-time product details by product id. Each successful "inapp" details response replaces
     * the whole map, and the value stays null until the first one arrives.
     */
    public final MutableLiveData<HashMap<String, SkuInfo>> inAppSkuDetails = new MutableLiveData<>();
    /**
     * Subscription details by product id, replaced by each successful non-"inapp" response; also
     * searched for free-trial offers when acknowledging.
     */
    public final MutableLiveData<HashMap<String, SkuInfo>> subsSkuDetails = new MutableLiveData<>();

    /**
     * startConnection later points its callback at the shared billing repository and passes it in
     * as the purchase listener.
     */
    public final BillingDataSource billingDataSource;

    public static final Factory Factory = new Factory();

    /**
     * Volatile, so the double-checked locking in Factory.getInstance hands other threads a fully
     * constructed repository.
     */
    @Nullable
    public static volatile IabRepositoryImpl instance = null;

    /**
     * The context is kept for startConnection, which needs its application context to build the
     * billing client.
     */
    public IabRepositoryImpl(Context context) {
        this.context = context;
        new MutableLiveData<>(null);
        new MutableLiveData<>(null);
        // Built with their first value: the repository is created on a background thread at start.
        MutableLiveData<Boolean> readyInApp = new MutableLiveData<>(false);
        MutableLiveData<Boolean> readySubs = new MutableLiveData<>(false);
        // Field initializers have already run here, so the data source sees the maps and callback
        // table set up even if it uses this repository at once.
        billingDataSource = new BillingDataSource(this);
    }

    @Override
    public void release() {
    }

    /**
     * For each SKU of a consumed purchase, in order: report revenue, grant the items scaled by
     * purchase.quantity, emit the purchase, then answer and drop that SKU's callback.
     */
    @Override
    public void onConsumePurchase(@NotNull Purchase2 purchase) {
        for (String sku : purchase.skus) {
            // With extended reporting on, revenue is price × quantity and is sent only when
            // positive; otherwise a single report of the unit price goes out even when that price
            // is 0.0.
            if (AnalyticsSender.enabled) {
                // getPrice gives 0.0 when no price is known anywhere, so an unpriced product sends
                // nothing here; a 2.99 product bought with quantity 2 reports 5.98.
                double price = getPrice(sku) * purchase.quantity;
                if (price > 0.0) {
                    String currency = getCurrency(sku);
                    AnalyticsSender.report(1, price, currency);
                    AnalyticsSender.report(2, price, currency);
                    Bundle bundle = new Bundle();
                    bundle.putString("info", "Consumable, " + price + " " + currency);
                    EventLogger.logEvent(bundle, "ReportPurchase_onCreate");
                }
            } else {
                AnalyticsSender.report(1, getPrice(sku), getCurrency(sku));
            }

            ProductCatalog.Companion.loadProducts();
            int quantity = purchase.quantity;
            Context context = AppContext.getContext();
            // grant the purchased items
            switch (sku) {
                case "9.99_unlimitedcardprops":
                    // A flag rather than a count, so a larger quantity or a repeat purchase adds
                    // nothing further.
                    PreferenceUtils.putBoolean("prefIsUnlimitedPropsCount", true);
                    break;
                case "3.99_50hints":
                    HintManager.grantRewardHints(quantity * 50);
                    break;
                case "1.99_5000cardprops":
                    // Read, add, write of the stored count (putInt takes the value first, then the
                    // key): quantity 2 with 1000 already stored writes 2 × 5000 + 1000 = 11000.
                    PreferenceUtils.putInt(quantity * 5000 + PreferenceUtils.getDefaultPrefs().getInt("prefEventsPropsCount", 0), "prefEventsPropsCount");
                    break;
                case "5.99_10cardevents":
                    // Passes the purchase quantity together with the pack size of this SKU, here
                    // 10.
                    ProductCatalog.Companion.addCardEventCoupons(quantity, 10);
                    break;
                case "19.99_unlock_all_event_pics":
                    PreferenceUtils.putBoolean(context, "prefUnLockAllEventsImage", true);
                    break;
                case "6.99_50000cardprops":
                    PreferenceUtils.putInt(quantity * 50000 + PreferenceUtils.getDefaultPrefs().getInt("prefEventsPropsCount", 0), "prefEventsPropsCount");
                    break;
                case "9.99_50cardevents":
                    ProductCatalog.Companion.addCardEventCoupons(quantity, 50);
                    break;
                case "0.99_2000cardprops":
                    PreferenceUtils.putInt(quantity * 2000 + PreferenceUtils.getDefaultPrefs().getInt("prefEventsPropsCount", 0), "prefEventsPropsCount");
                    break;
                case "2.99usd_600diamonds_20hints":
                    // Bundle grant: with quantity 1 it adds 600 diamonds and 20 hints, uploads
                    // both kinds, and sets a flag that the bundle has been bought.
                    DiamondCounter.addDiamonds(quantity * 600);
                    HintManager.grantRewardHints(quantity * 20);
                    CloudSyncManager.uploadDataOrPromptLogin(context, "type_diamond");
                    CloudSyncManager.uploadDataOrPromptLogin(context, "type_hint");
                    PreferenceUtils.putBoolean(context, "prefAlreadyBuy600Diamonds20Hints", true);
                    break;
                case "2.99_3cardevents":
                    ProductCatalog.Companion.addCardEventCoupons(quantity, 3);
                    break;
                case "1.99_unlock_card_event_pics":
                case "0.19_unlock_card_event_pics": {
                    // A new main-dispatcher scope is made for each such purchase and is not kept,
                    // so nothing here can cancel the unlock task.
                    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                    new CardEventUnlockTask(sku, scope).start();
                    break;
                }
                case "5.99usd_50hints":
                case "":
                case "1.99usd_12hints":
                case "5.99_100hints": {
                    // These packs take their hint count from the merchandise record, not from the
                    // SKU text. A SKU with no record grants nothing, yet it still emits the event
                    // and succeeds its callback below.
                    Merchandise merchandise = MerchandiseRepo.findMerchandise(sku);
                    if (merchandise != null) {
                        HintManager.grantRewardHints(merchandise.count * quantity);
                        CloudSyncManager.uploadDataOrPromptLogin(context, "type_hint");
                    }
                    break;
                }
                case "5.99usd_2000coins":
                case "1.99usd_300diamonds":
                case "0.99usd_100diamonds":
                case "1.99usd_400coins":
                case "3.99usd_800diamonds":
                case "3.99usd_1000coins": {
                    // Coin and diamond packs alike add to the diamond counter, using the record's
                    // count × quantity: a record with count 300 and quantity 2 adds 600.
                    Merchandise merchandise = MerchandiseRepo.findMerchandise(sku);
                    if (merchandise != null) {
                        DiamondCounter.addDiamonds(merchandise.count * quantity);
                        CloudSyncManager.uploadDataOrPromptLogin(context, "type_diamond");
                    }
                    break;
                }
                // Unlisted SKUs grant nothing but still reach the event and the callback success
                // below.
                default:
                    break;
            }
            purchaseLiveEvent.setValue(purchase);

            AppLog.debug("IABRepository", "Consume purchases async response ok, sku: " + sku + ", token: " + purchase.purchaseToken + ", quantity: " + purchase.quantity);
            // Removed as it is answered, so a later purchase of the same SKU finds no callback
            // unless a new one was registered.
            PurchaseCallback callback = purchaseCallbacks.remove(sku);
            if (callback != null) {
                callback.onSuccess(sku);
            }
        }
    }

    /**
     * Response code 0 is the billing library's OK. On success, the purchase is disbursed, then
     * each SKU is reported and its callback succeeds. On failure, nothing is disbursed or
     * reported, and each SKU's callback gets the debug message.
     */
    @Override
    public void onAcknowledgePurchase(@NotNull BillingResult billingResult, @NotNull Purchase2 purchase) {
        if (billingResult.getResponseCode() == 0) {
            AppLog.debug("IABRepository", "Acknowledge non-consumable purchases async success: " + purchase + " " + billingResult.getDebugMessage());
            // Disbursement runs before the trial branch below stores a pending token, so that
            // token is matched only by a later disbursement of the same purchase.
            disburseNonConsumable(purchase);

            for (String sku : purchase.skus) {
                if (AnalyticsSender.enabled) {
                    // look for a trial offer of this subscription
                    boolean hasFreeTrial = false;
                    HashMap<String, SkuInfo> subsMap = subsSkuDetails.getValue();
                    if (subsMap != null) {
                        SkuInfo skuDetails = subsMap.get(sku);
                        if (skuDetails != null) {
                            List<SkuInfo.Offer> offers = skuDetails.offers;
                            if (offers != null && !offers.isEmpty()) {
                                for (SkuInfo.Offer offer : offers) {
                                    String freeTrialPeriod = offer.freeTrialPeriod;
                                    // Case-sensitive substring test for "trial"; the first
                                    // matching offer ends the search. With no subscription details
                                    // loaded, the purchase counts as having no trial.
                                    if (freeTrialPeriod != null && StringsKt.contains(freeTrialPeriod, "trial", false)) {
                                        hasFreeTrial = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Quantity is floored at 1, so a purchase that reports quantity 0 still counts
                    // once: 4.99 × max(0, 1) = 4.99.
                    double price = getPrice(sku) * Math.max(purchase.quantity, 1);
                    if (price > 0.0) {
                        if (hasFreeTrial) {
                            // the report is deferred until this token is disbursed again
                            PreferenceUtils.putString("prefPendingReportPurchaseToken", purchase.purchaseToken);
                            Bundle bundle = BundleFactory.bundleOf("info", "NonConsumable, hasFreeTrial");
                            EventLogger.logEvent(bundle, "ReportPurchase_onCreate");
                        } else {
                            String currency = getCurrency(sku);
                            AnalyticsSender.report(1, price, currency);
                            AnalyticsSender.report(2, price, currency);
                            Bundle bundle = new Bundle();
                            bundle.putString("info", "NonConsumable, " + price + " " + currency);
                            EventLogger.logEvent(bundle, "ReportPurchase_onCreate");
                        }
                    }
                } else {
                    AnalyticsSender.report(1, getPrice(sku), getCurrency(sku));
                }

                PurchaseCallback callback = purchaseCallbacks.remove(sku);
                if (callback != null) callback.onSuccess(sku);
            }
        } else {
            // The message is built from the purchase and the billing debug text, then logged under
            // the repository tag.
            BundleFactory.logError(new StringBuilder().append("Acknowledge non-consumable purchases async fail: ").append(purchase).append(' '), billingResult.getDebugMessage(), "IABRepository");
            for (String sku : purchase.skus) {
                PurchaseCallback callback = purchaseCallbacks.remove(sku);
                if (callback != null) callback.onFailed(sku, billingResult.getDebugMessage());
            }
        }
    }

    /**
     * Looks callbacks up by purchase token, not by SKU; tokens with no waiting callback are
     * skipped.
     */
    @Override
    public void notifyPurchaseSuccess(@NotNull ArrayList<String> purchaseTokens) {
        for (String purchaseToken : purchaseTokens) {
            PurchaseCallback callback = purchaseCallbacks.remove(purchaseToken);
            if (callback != null) callback.onSuccess(purchaseToken);
        }
    }

    /**
     * Same token lookup as notifyPurchaseSuccess, passing the same error text to each callback
     * found.
     */
    @Override
    public void notifyPurchaseFailed(@NotNull String purchaseError, @NotNull ArrayList<String> purchaseTokens) {
        for (String purchaseToken : purchaseTokens) {
            PurchaseCallback callback = purchaseCallbacks.remove(purchaseToken);
            if (callback != null) callback.onFailed(purchaseToken, purchaseError);
        }
    }

    /**
     * If this purchase's token is the pending one saved at acknowledgment, the deferred revenue
     * report is finished. In every case, each SKU of the purchase is then written to the database
     * on a background coroutine.
     */
    @Override
    public void disburseNonConsumable(@NotNull Purchase2 purchase) {
        if (AnalyticsSender.enabled) {
            String purchaseToken = PreferenceUtils.getString("prefPendingReportPurchaseToken");
            // Only the purchase whose token was saved as pending gets into the report loop.
            if (Intrinsics.areEqual(purchase.purchaseToken, purchaseToken)) {
                for (String sku : purchase.skus) {
                    boolean hasFreeTrial = false;
                    HashMap<String, SkuInfo> subsMap = subsSkuDetails.getValue();
                    if (subsMap != null) {
                        SkuInfo skuDetails = subsMap.get(sku);
                        if (skuDetails != null) {
                            List<SkuInfo.Offer> offers = skuDetails.offers;
                            if (offers != null && !offers.isEmpty()) {
                                for (SkuInfo.Offer offer : offers) {
                                    String freeTrialPeriod = offer.freeTrialPeriod;
                                    if (freeTrialPeriod != null && StringsKt.contains(freeTrialPeriod, "trial", false)) {
                                        hasFreeTrial = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    double price = getPrice(sku) * Math.max(purchase.quantity, 1);
                    // The pending token is cleared only when a positive price is found and no
                    // trial offer shows in the current subscription details; otherwise it stays
                    // for a later disbursement.
                    if (price > 0.0 && !hasFreeTrial) {
                        String currency = getCurrency(sku);
                        PreferenceUtils.remove("prefPendingReportPurchaseToken");
                        AnalyticsSender.report(1, price, currency);
                        AnalyticsSender.report(2, price, currency);
                        Bundle bundle = new Bundle();
                        bundle.putString("info", "NonConsumable after hasFreeTrial, " + price + " " + currency);
                        EventLogger.logEvent(bundle, "ReportPurchase_onCreate");
                    }
                }
            }
        }

        // A new scope with its own Job is made for each call and not kept, so the database write
        // is tied to no caller and nothing here cancels it; the IO dispatcher keeps it off the
        // calling thread.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new NonConsumableDisbursement(purchase, null));
    }

    @NotNull
    @Override
    public List<String> getInAppSkus() {
        return ProductCatalog.CatalogEntries.INSTANCE.getInAppSkus();
    }

    @NotNull
    @Override
    public List<String> getSubscriptionSkus() {
        return ProductCatalog.CatalogEntries.INSTANCE.getSubscriptionSkus();
    }

    /**
     * The region flags are checked in order A to F and the first one set picks the list; region G
     * and the case with no flag set both give an empty list. querySkuDetails drops the empty entry
     * in region C's list.
     */
    @NotNull
    @Override
    public List<String> getAllSkus() {
        List<String> skus = FeatureFlags.isRegionA()?
                Arrays.asList(new String[]{"1.99usd_12hints", "5.99usd_50hints", "1.99_unlock_card_event_pics", "2.99_3cardevents", "5.99_10cardevents", "9.99_50cardevents"})
                : FeatureFlags.isRegionB()?
                Arrays.asList(new String[]{"1.99usd_12hints", "5.99usd_50hints", "1.99_unlock_card_event_pics", "2.99_3cardevents", "5.99_10cardevents", "9.99_50cardevents"})
                    : FeatureFlags.isRegionC()?
                    Arrays.asList(new String[]{"1.99usd_12hints", "5.99usd_50hints", "", "1.99_unlock_card_event_pics", "2.99_3cardevents", "5.99_10cardevents", "9.99_50cardevents", "19.99_unlock_all_event_pics"})
                    : FeatureFlags.isRegionD()?
                    Arrays.asList(new String[]{"1.99usd_12hints", "5.99usd_50hints", "1.99_unlock_card_event_pics", "2.99_3cardevents", "5.99_10cardevents", "9.99_50cardevents", "19.99_unlock_all_event_pics"})
                    : FeatureFlags.isRegionE()?
                    Arrays.asList(new String[]{"1.99usd_12hints", "5.99_100hints", "5.99usd_50hints", "0.99usd_100diamonds", "1.99usd_300diamonds", "3.99usd_800diamonds", "2.99usd_600diamonds_20hints", "1.99_unlock_card_event_pics", "0.19_unlock_card_event_pics", "2.99_3cardevents", "5.99_10cardevents", "9.99_50cardevents", "0.99_2000cardprops", "1.99_5000cardprops", "6.99_50000cardprops", "9.99_unlimitedcardprops", "3.99_50hints", "19.99_unlock_all_event_pics"})
                        : FeatureFlags.isRegionF()?
                        Arrays.asList(new String[]{"1.99usd_12hints", "5.99usd_50hints", "1.99usd_400coins", "3.99usd_1000coins", "5.99usd_2000coins"})
                            : FeatureFlags.isRegionG()?
                            Collections.<String>emptyList()
                            : Collections.<String>emptyList();

        return skus;
    }

    /**
     * The products onConsumePurchase grants: they are consumed once granted, so they can be bought
     * again.
     */
    @NotNull
    @Override
    public List<String> getConsumableSkus() {
        return Arrays.asList(new String[]{"9.99_unlimitedcardprops", "3.99_50hints", "1.99_5000cardprops", "5.99_10cardevents", "19.99_unlock_all_event_pics", "6.99_50000cardprops", "9.99_50cardevents", "0.99_2000cardprops", "2.99usd_600diamonds_20hints", "2.99_3cardevents", "1.99_unlock_card_event_pics", "0.19_unlock_card_event_pics", "5.99usd_50hints", "1.99usd_12hints", "5.99_100hints", "5.99usd_2000coins", "1.99usd_300diamonds", "0.99usd_100diamonds", "1.99usd_400coins", "3.99usd_800diamonds", "3.99usd_1000coins"});
    }

    /** No store key is bundled with the app, so no purchase signature verifies. */
    @NotNull
    @Override
    public String getPublicKey() {
        return "";
    }

    /**
     * Works only after startConnection; the product names are split into one-time and subscription
     * groups, and at most one request is sent per group.
     */
    @Override
    public void querySkuDetails(@NotNull ArrayList<String> skuList) {
        // The listed products are asked for by type; the details come back through
        // onSkuDetailsResponse.
        BillingRepository repository = BillingRepository.INSTANCE;
        // Before the shared repository exists, the call is dropped and not retried.
        if (repository == null) {
            return;
        }
        List<String> subscriptionSkus = getSubscriptionSkus();
        ArrayList<String> inAppList = new ArrayList<>();
        ArrayList<String> subsList = new ArrayList<>();
        for (String sku : skuList) {
            // Empty names are skipped. A name goes to the subscription query only if
            // getSubscriptionSkus lists it; any other name is queried as a one-time product.
            if (!sku.isEmpty()) {
                (subscriptionSkus.contains(sku) ? subsList : inAppList).add(sku);
            }
        }
        // An empty group sends no request, so a list of only one-time products makes exactly one
        // call.
        if (!inAppList.isEmpty()) {
            repository.querySkuDetailsAsync("inapp", inAppList);
        }
        if (!subsList.isEmpty()) {
            repository.querySkuDetailsAsync("subs", subsList);
        }
    }

    /**
     * The first argument is compared with "inapp": that response fills the one-time map and price
     * list, and any other value fills the subscription ones.
     */
    @Override
    public void onSkuDetailsResponse(@NotNull String purchaseError, @NotNull BillingResult billingResult, @Nullable ArrayList<SkuInfo> skuDetails) {
        if (billingResult.getResponseCode() == 0) {
            // An empty result leaves the earlier maps and saved price lists as they were.
            if (!skuDetails.isEmpty()) {
                HashMap<String, SkuInfo> skuDetailsMap = new HashMap<>();
                PriceInfoList priceInfoList = new PriceInfoList(null);
                for (SkuInfo detail : skuDetails) {
                    // Keyed by productId, so if an id appears twice the later detail wins.
                    skuDetailsMap.put(detail.productId, detail);

                    double price = 0.0;
                    Long priceAmountMicros = detail.getPriceAmountMicros();
                    if (priceAmountMicros != null) {
                        // Micros to units: 1990000 micros gives 1.99. A detail with no micros
                        // amount is saved with price 0.0.
                        price = priceAmountMicros.doubleValue() / 1_000_000.0;
                    }

                    String currency = detail.getPriceCurrencyCode();
                    priceInfoList.getList().add(new PriceInfo(detail.productId, currency, price));
                }

                if (Intrinsics.areEqual(purchaseError, "inapp")) {
                    // The map is replaced, not merged, so products missing from this response fall
                    // out of it. LiveData.setValue requires the main thread.
                    inAppSkuDetails.setValue(skuDetailsMap);
                    String prefIabInAppPriceInfoJson = new Gson().toJson(priceInfoList);
                    // Saved as JSON so findPriceInfo can still price products after a restart,
                    // before fresh details arrive.
                    PreferenceUtils.putString("prefIabInAppPriceInfo", prefIabInAppPriceInfoJson);
                } else {
                    subsSkuDetails.setValue(skuDetailsMap);
                    String prefIabSubsPriceInfoJson = new Gson().toJson(priceInfoList);
                    PreferenceUtils.putString("prefIabSubsPriceInfo", prefIabSubsPriceInfoJson);
                }
            }
        } else {
            // Maps and saved prices stay unchanged; the response code and debug message are logged
            // as an event.
            AppLog.error("IABRepository", billingResult.getDebugMessage());
            Bundle bundle = new Bundle();
            bundle.putInt("c", billingResult.getResponseCode());
            bundle.putString("m", billingResult.getDebugMessage());
            EventLogger.logEvent(bundle, "iab_gp_on_sku_err");
        }
    }

    /**
     * Currency in lookup order: one-time pricing, then the first phase of the first offer in the
     * subscription details, then the saved price lists, and "USD" as the last resort. A product
     * priced nowhere is therefore reported in USD.
     */
    public final String getCurrency(String sku) {
        String currency = null;

        HashMap<String, SkuInfo> inAppMap = inAppSkuDetails.getValue();
        if (inAppMap != null) {
            SkuInfo skuDetails = inAppMap.get(sku);
            SkuInfo.Pricing pricing;
            if (skuDetails != null) {
                pricing = skuDetails.pricing;
                currency = pricing != null ? pricing.priceCurrencyCode : null;
            }
        }
        if (currency != null) return currency;

        HashMap<String, SkuInfo> subsMap = subsSkuDetails.getValue();
        if (subsMap != null) {
            SkuInfo skuDetails = subsMap.get(sku);
            SkuInfo.OfferPricing offerPricing;
            if (skuDetails != null) {
                List<SkuInfo.Offer> offerList = skuDetails.offers;
                if (offerList != null) {
                    SkuInfo.Offer offer = (SkuInfo.Offer) CollectionsKt.getOrNull(offerList, 0);
                    if (offer != null) {
                        offerPricing = offer.pricing;
                        if (offerPricing != null) {
                            List<SkuInfo.PricingPhase> pricingPhase = offerPricing.phases;
                            if (pricingPhase != null) {
                                SkuInfo.PricingPhase phase = (SkuInfo.PricingPhase) CollectionsKt.getOrNull(pricingPhase, 0);
                                if (phase != null) {
                                    currency = phase.priceCurrencyCode;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (currency != null) return currency;

        PriceInfo priceInfo = findPriceInfo(sku);
        currency = (priceInfo != null) ? priceInfo.getCurrency() : null;
        if (currency == null) currency = "USD";

        return currency;
    }

    /**
     * Same lookup order as getCurrency, ending in 0.0 when nothing is found, which the reporting
     * callers treat as no revenue.
     */
    public final double getPrice(String sku) {
        Long priceAmountMicros = null;

        HashMap<String, SkuInfo> inAppMap = inAppSkuDetails.getValue();
        if (inAppMap != null) {
            SkuInfo skuDetails = inAppMap.get(sku);
            if (skuDetails != null) {
                SkuInfo.Pricing pricing = skuDetails.pricing;
                if (pricing != null) {
                    priceAmountMicros = pricing.priceAmountMicros;
                }
            }
        }
        // Micros to units: 990000 becomes 0.99.
        if (priceAmountMicros != null) return ((double) priceAmountMicros.longValue()) / 1_000_000.0;

        HashMap<String, SkuInfo> subsMap = subsSkuDetails.getValue();
        if (subsMap != null) {
            SkuInfo skuDetails = subsMap.get(sku);
            if (skuDetails != null) {
                List<SkuInfo.Offer> offerList = skuDetails.offers;
                if (offerList != null) {
                    SkuInfo.Offer offer = (SkuInfo.Offer) CollectionsKt.getOrNull(offerList, 0);
                    if (offer != null) {
                        SkuInfo.OfferPricing offerPricing = offer.pricing;
                        if (offerPricing != null) {
                            List<SkuInfo.PricingPhase> pricingPhase = offerPricing.phases;
                            if (pricingPhase != null) {
                                // Only the first phase of the first offer counts, whatever the
                                // later phases cost.
                                SkuInfo.PricingPhase phase = (SkuInfo.PricingPhase) CollectionsKt.getOrNull(pricingPhase, 0);
                                if (phase != null) {
                                    priceAmountMicros = phase.priceAmountMicros;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (priceAmountMicros != null) return ((double) priceAmountMicros.longValue()) / 1_000_000.0;

        PriceInfo priceInfo = findPriceInfo(sku);
        Double price = (priceInfo != null) ? priceInfo.getPrice() : null;

        return (price != null) ? price : 0.0;
    }

    /**
     * Searches the saved subscription list first, then the one-time list, and returns the first
     * entry whose sku matches, or null. A missing or unreadable list throws inside its own try and
     * only moves the search on.
     */
    public static PriceInfo findPriceInfo(String sku) {
        try {
            String prefIabSubsPriceInfoJson = PreferenceUtils.getString("prefIabSubsPriceInfo");
            // When nothing is saved, Gson returns null for the null text, so the next line throws
            // and the catch skips to the next list.
            PriceInfoList list = new Gson().fromJson(prefIabSubsPriceInfoJson, PriceInfoList.class);
            List<PriceInfo> priceInfos = list.getList();
            PriceInfo priceInfo = null;

            Iterator<PriceInfo> iterator = priceInfos.iterator();
            while (iterator.hasNext()) {
                PriceInfo next = iterator.next();
                if (Intrinsics.areEqual(next.getSku(), sku)) {
                    priceInfo = next;
                    break;
                }
            }

            if (priceInfo != null) return priceInfo;
        } catch (Exception e) {
        }

        try {
            String prefIabInAppPriceInfoJson = PreferenceUtils.getString("prefIabInAppPriceInfo");
            PriceInfoList list = new Gson().fromJson(prefIabInAppPriceInfoJson, PriceInfoList.class);
            List<PriceInfo> priceInfos = list.getList();
            PriceInfo priceInfo = null;

            Iterator<PriceInfo> iterator = priceInfos.iterator();
            while (iterator.hasNext()) {
                PriceInfo next = iterator.next();
                if (Intrinsics.areEqual(next.getSku(), sku)) {
                    priceInfo = next;
                    break;
                }
            }

            if (priceInfo != null) return priceInfo;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Creates the shared billing repository once, links the data source to it, and opens a new
     * billing connection when the client is absent or not ready. This must run before
     * querySkuDetails, which does nothing while the shared repository is missing.
     */
    public final void startConnection() {
        BillingDataSource billingDataSource = this.billingDataSource;
        Context context = this.context;
        BillingRepository.Companion companion = BillingRepository.Companion;
        ProductConfigSource listener = new ProductConfigSource(billingDataSource);
        BillingRepository.PurchaseListener callback = billingDataSource;
        // one shared billing repository, created lazily
        BillingRepository lifecycle = BillingRepository.INSTANCE;
        if (lifecycle == null) {
            // Double-checked under the companion's lock so only one thread builds the repository;
            // the listener and callback made above are used only by the call that builds it.
            synchronized (companion) {
                lifecycle = BillingRepository.INSTANCE;
                if (lifecycle == null) {
                    lifecycle = new BillingRepository(context, listener, callback);
                    BillingRepository.INSTANCE = lifecycle;
                }
            }
        }
        // Set on every call, even when the repository already existed.
        billingDataSource.callback = lifecycle;
        Log.d("BillingRepository", "startDataSourceConnections");
        BillingClient billingClient = lifecycle.playStoreBillingClient;
        if (billingClient == null || !billingClient.isReady()) {
            Context applicationContext = context.getApplicationContext();
            if (applicationContext == null) {
                // An application context is required; if it is null, this throws before any client
                // is built.
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            lifecycle.playStoreBillingClient = new BillingClient(applicationContext, lifecycle);
            lifecycle.connectToBillingService();
        }
    }

    /**
     * Double-checked lazy singleton: the context given on the first call is kept, and contexts
     * given later are ignored.
     */
    public static final class Factory {
        @NotNull
        public final IabRepositoryImpl getInstance(@NotNull Context context) {
            IabRepositoryImpl instance = IabRepositoryImpl.instance;
            if (instance == null) {
                synchronized (this) {
                    instance = IabRepositoryImpl.instance;
                    if (instance == null) {
                        instance = new IabRepositoryImpl(context);
                        IabRepositoryImpl.instance = instance;
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Each registered callback is answered once, through onSuccess or onFailed, by whichever
     * purchase handler removes it from the map first.
     */
    public interface PurchaseCallback {
        void onSuccess(@NotNull String sku);
        void onFailed(@NotNull String sku, @NotNull String message);
    }
}
