/*
 * Runs the shared purchase and reward-ad flow for store screens. onCreate builds the billing and
 * hint-reward view models, registers observers that merge loaded product details into cachedData
 * and pass purchase results and messages to handlers, then calls the subclass's loadData.
 * Purchases go through handlePurchase, and bindPurchaseButton tags views with a PurchaseRequest or
 * AdRewardItem and attaches a ClickHandler. Ad requests go through showHintRewardAd, AdCallback
 * and RewardCallback. The lifecycle methods keep the ad loaders' resumed flags in step and drop
 * the cache when the screen ends.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.AdRewardItem;
import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.BillingMessageHandler;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickHandler;
import com.ixvonix.lib.DeviceUtils;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.HintRewardViewModel;
import com.ixvonix.lib.ViewModelFactory7;
import com.ixvonix.lib.MerchandiseRepo;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.ProductCatalog;
import com.ixvonix.lib.PurchaseResultHandler;
import com.ixvonix.lib.PurchaseRequest;
import com.ixvonix.lib.PurchaseStateHandler;
import com.ixvonix.lib.SkuInfo;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.EventStorePropsView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseBillingActivity extends BaseActivity {
    /**
     * Scoped to this activity by ViewModelProvider in onCreate; it is null before that, so
     * handlePurchase and showHintRewardAd cannot run earlier.
     */
    public BillingViewModel billingViewModel;
    /** billingViewModel under the name the store click handlers read; set in onCreate. */
    public BillingViewModel mBillingViewModel;
    /**
     * Built with ViewModelFactory7 on the application; RewardCallback adds refilled hints to it.
     */
    public HintRewardViewModel hintRewardViewModel;
    /**
     * Product details merged from every billingState emission. It is created in onCreate, then
     * cleared and set to null in finish and onDestroy, so loaders that fire afterwards skip the
     * merge.
     */
    @Nullable
    public HashMap<String, SkuInfo> cachedData;
    /**
     * Set after billingViewModel.purchase is started and reset to false on each onResume.
     */
    public boolean purchaseInProgress;
    /**
     * Set by RewardCallback when the ad reports a reward and consumed in onAdClosed, so one reward
     * is acted on once.
     */
    public boolean pendingReward;

    /**
     * Evaluated once when the class loads; later changes to the flag are not seen by this field.
     */
    public static final boolean CHRISTMAS_PROMOTION = !FeatureFlags.isChristmasPromotionOver();
    /**
     * Read once from remote config at class load; because it is not final, createStoreIntent reads
     * whatever value it holds at call time.
     */
    public static boolean newStoreEnabled =
            FirebaseRemoteConfigManager.Companion.getInstance().isIapUiTestEnabled();

    /**
     * Starts true only when the catalog lists in-app SKUs; InAppMapLoader sets it false on
     * delivery, so an empty catalog never counts as loading.
     */
    public boolean isLoadingInAppPurchases =
            !ProductCatalog.CatalogEntries.INSTANCE.getInAppSkus().isEmpty();
    public boolean isLoadingSubscriptions =
            !ProductCatalog.CatalogEntries.INSTANCE.getSubscriptionSkus().isEmpty();

    @Nullable
    public abstract DataListener getDataListener();

    @Nullable
    public abstract String getFromSource();

    @NotNull
    public abstract String getScreenName();

    /**
     * Both flags are cleared by loaders that observe the same billingState, so the first emission
     * ends loading for both. A kind with no catalog SKUs never counts as loading.
     */
    public final boolean isLoading() {
        return isLoadingInAppPurchases || isLoadingSubscriptions;
    }

    /**
     * Static helpers for store screens: choosing which store activity to open and formatting
     * prices.
     */
    public static final class PriceHelper {
        /**
         * Checks flags in a fixed order and the first match wins. With newStoreEnabled the order
         * is the event-props store, then the event store, else the Halloween store. Otherwise it
         * is dialog-style, then the Christmas store, then the Halloween or Christmas promotion
         * pages (each switching to its promotion activity once prefGrantUnlimitedHints is set),
         * else the hints store.
         */
        @NotNull
        public static Intent createStoreIntent(@NotNull Context context, boolean immediateResult) {
            Intent intent;
            if (newStoreEnabled) {
                if (FeatureFlags.isEventPropsStoreEnabled()) intent = new Intent(context, EventPropsStoreActivity.class);
                else if (BooleanConstants.enableNewEventTab) intent = new Intent(context, EventStoreActivity.class);
                else intent = new Intent(context, HalloweenPromotionStoreActivity.class);
            } else {
                if (FeatureFlags.isDialogStyleStoreEnabled()) {
                    intent = new Intent(context, DialogStylePromotionStoreActivity.class);
                } else if (FeatureFlags.isChristmasStoreEnabled()) {
                    intent = new Intent(context, ChristmasPromotionStoreActivity.class);
                } else if (BooleanConstants.halloweenStore) {
                    boolean granted = PreferenceUtils.getBoolean(context, "prefGrantUnlimitedHints", false);
                    intent = granted
                            ? new Intent(context, HalloweenPromotionActivity.class)
                            : new Intent(context, HalloweenPromotionStoreActivity.class);
                } else if (CHRISTMAS_PROMOTION) {
                    boolean granted = PreferenceUtils.getBoolean(context, "prefGrantUnlimitedHints", false);
                    intent = granted
                            ? new Intent(context, ChristmasPromotionActivity.class)
                            : new Intent(context, ChristmasPromotionStoreActivity.class);
                    // Only this branch and the hints-store branch carry immediate_result.
                    // RewardCallback reads it from the started screen's intent to decide between
                    // returning a result and granting hints in place.
                    intent.putExtra("immediate_result", immediateResult);
                } else {
                    intent = new Intent(context, HintsStoreActivity.class);
                    intent.putExtra("immediate_result", immediateResult);
                }
            }
            return intent;
        }

        /**
         * Uses the default locale's currency pattern with the given ISO code; for example "USD"
         * and 4.99f in a US English locale give "$4.99". A null or unknown code, or a null price,
         * throws inside the try, and the empty string is returned.
         */
        @NotNull
        public static String formatPrice(@Nullable String currency, @Nullable Float price) {
            String ret = "";
            try {
                NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
                currencyFormat.setCurrency(Currency.getInstance(currency));
                ret = currencyFormat.format(price);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ret;
        }


        /**
         * Maps a currency code to a string resource. Null becomes the empty string and, like any
         * unlisted code, falls to the USD resource; the match is case-sensitive, so "eur" also
         * gets the USD string.
         */
        @NotNull
        public static String getOriginalPrice(@NotNull BaseBillingActivity context, @Nullable String currency) {
            String originalPrice;
            switch (currency != null ? currency : "") {
                case "AUD":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_AUD);
                    break;
                case "GBP":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_GBP);
                    break;
                case "RUB":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_RUB);
                    break;
                case "SEK":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_SEK);
                    break;
                case "BRL":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_BRL);
                    break;
                case "CAD":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_CAD);
                    break;
                case "CHF":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_CHF);
                    break;
                case "AED":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_AED);
                    break;
                case "KRW":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_KRW);
                    break;
                case "SAR":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_SAR);
                    break;
                case "INR":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_INR);
                    break;
                case "JPY":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_JPY);
                    break;
                case "EUR":
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_EUR);
                    break;
                case "USD":
                default:
                    originalPrice = context.getString(R.string.promotion_store_year_subscription_original_price_USD);
                    break;
            }
            return originalPrice;
        }
    }

    /**
     * Called by RewardCallback with HintManager.hintRefillAmount when the screen was not opened
     * with immediate_result.
     */
    public abstract void onHintsGranted(int hints);

    /**
     * Hook run in showHintRewardAd just before the ad load starts; empty by default.
     */
    public void onAdRequested() {
    }

    /**
     * Hook called when an ad fails to load, when an ad closes, and from onDestroy; empty by
     * default.
     */
    public void onStateChanged() {
    }

    /**
     * Called last in onCreate, after cachedData and all observers exist.
     */
    public abstract void loadData();

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait except on API 26 and 27, where the orientation is left as
        // requested; tablets are not locked here.
        if (!DeviceUtils.isTablet(this) && Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        String fromSource = getFromSource();
        Bundle params = null;
        if (fromSource != null) {
            params = BundleFactory.bundleOf("from", fromSource);
        }
        // The event name is the screen name plus "_onCreate", e.g. "store_onCreate" for a screen
        // named "store", with a "from" entry only when getFromSource is non-null.
        EventLogger.logEvent(params, getScreenName() + "_onCreate");

        // Held in this activity's ViewModelStore, so the same instance survives configuration
        // changes.
        hintRewardViewModel = new ViewModelProvider(getViewModelStore()
                , new ViewModelFactory7(getApplication())).get(HintRewardViewModel.class);
        cachedData = new HashMap<>();

        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        mBillingViewModel = billingViewModel;
        // Each billingState emission reaches both loaders: each merges the map and passes it to
        // the DataListener, and the two loading flags are cleared.
        billingViewModel.billingState.observe(this, new ObserverWrapper(new SubscriptionMapLoader(this)));
        billingViewModel.billingState.observe(this, new ObserverWrapper(new InAppMapLoader(this)));
        billingViewModel.purchaseSuccess.observe(this, new ObserverWrapper(new PurchaseStateHandler(this)));
        billingViewModel.purchaseResult.observe(this, new ObserverWrapper(new PurchaseResultHandler(this)));
        billingViewModel.messageEvent
                .observe(this, new ObserverWrapper(new BillingMessageHandler(this)));

        loadData();
    }

    /**
     * Drops the cache as soon as the screen finishes, so loader callbacks arriving before
     * onDestroy skip the merge.
     */
    @Override
    public void finish() {
        super.finish();
        if (cachedData != null) {
            cachedData.clear();
        }
        cachedData = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cachedData != null) {
            cachedData.clear();
        }
        cachedData = null;
        // Both ad loaders are released before the final onStateChanged hook runs.
        interstitialAd.release();
        rewardedAd.release();
        onStateChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the loaders the screen is in the background; onResume sets the flags back to true.
        interstitialAd.isResumed = false;
        rewardedAd.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Adds the fullscreen and stable-layout flags to the visibility flags already set, so the
        // status bar is hidden again on every resume.
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        // Any purchase started by handlePurchase counts as over once the screen is back in front.
        purchaseInProgress = false;
        interstitialAd.isResumed = true;
        rewardedAd.isResumed = true;
    }

    /**
     * Opens the URL with an ACTION_VIEW intent and shows a short no-browser toast when no app can
     * handle it. Other exceptions are not caught.
     */
    public final void openUrl(@NotNull String url) {
        try {
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            viewIntent.setData(Uri.parse(url));
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, viewIntent);
        } catch (ActivityNotFoundException e) {
            ToastHelper.Companion.makeText(this, R.string.toast_message_no_browser, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Field initializers run during construction, before onCreate, so both loaders exist in every
     * lifecycle method even though they are declared here.
     */
    @NotNull
    public final AdLoader interstitialAd = AdSpaceRegistry.unlockInterstitialSpace();
    @NotNull
    public final AdLoader rewardedAd = AdSpaceRegistry.getHintSpace();

    /**
     * Refuses with a toast when the user already has unlimited hints. Otherwise it picks the
     * rewarded loader when rewarded is true and the interstitial one when it is false, runs
     * onAdRequested, and starts a load whose AdCallback shows the ad with a RewardCallback
     * carrying tag.
     */
    public final void showHintRewardAd(AdRewardItem tag, boolean rewarded) {
        if (billingViewModel.hasUnlimitedHints()) {
            ToastHelper.Companion.makeText(this, R.string.toast_message_already_unlimited_hints, Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader adLoader = rewarded ? rewardedAd : interstitialAd;
        RewardCallback rewardCallback = new RewardCallback(this, tag);
        onAdRequested();
        adLoader.load(this, new AdCallback(adLoader, this, rewardCallback));
    }

    /**
     * Returns silently when skuId or type is null or empty. SKUs that are neither subscriptions
     * nor unlimited hints go straight to billingViewModel.purchase, which receives the listener.
     * purchaseInProgress is set only after the purchase call returns.
     */
    public final void handlePurchase(@NotNull PurchaseRequest request, @Nullable Function1<? super Boolean, Unit> listener) {
        AppLog.debug("v", "notifySkuPurchased, purchase: " + request);
        boolean param = !TextUtils.isEmpty(request.skuId) && !TextUtils.isEmpty(request.type);
        if (!param) {
            return;
        }

        String sku = request.skuId;
        String itemType = request.type;

        // Stop if the user already owns the subscription or the unlimited hints.
        if (ProductCatalog.CatalogEntries.INSTANCE.getSubscriptionSkus().contains(sku)) {
            if (billingViewModel.isSubscribed()) {
                ToastHelper.Companion.makeText(this, R.string.toast_message_already_subscribe, Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (ProductCatalog.CatalogEntries.INSTANCE.isUnlimitedHintsSku(sku)) {
            if (billingViewModel.hasUnlimitedHints()) {
                ToastHelper.Companion.makeText(this, R.string.toast_message_already_unlimited_hints, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        billingViewModel.purchase(this, sku, itemType, listener);
        purchaseInProgress = true;
    }

    /** The store's close button: reported as a cancel, like logCancelClick. */
    public final void trackClose() {
        logCancelClick();
    }

    /** The prefix of this store's event names (its screen name). */
    public final String getEventPrefix() {
        return getScreenName();
    }

    /**
     * Logs the screen name plus "_onClick" with btn_text "cancel"; trackClose logs through this
     * method too.
     */
    public final void logCancelClick() {
        EventLogger.logEvent(BundleFactory.bundleOf("btn_text", "cancel"), getScreenName() + "_onClick");
    }

    /**
     * Leaves the view untouched when it is null or a locked EventStorePropsView. An empty SKU gets
     * a default Merchandise; otherwise the repository lookup decides, and an unknown SKU binds
     * nothing. The tag is a PurchaseRequest when makePurchase is set and an AdRewardItem
     * otherwise, the type showHintRewardAd takes, and a ClickHandler is attached in both cases.
     */
    public final void bindPurchaseButton(@Nullable final View view, @Nullable final String sku, @Nullable final String itemType, @Nullable final Function1<? super Boolean, Unit> listener) {
        Merchandise merchandise;
        if (view == null) return;
        if (view instanceof EventStorePropsView) {
            EventStorePropsView propStoreButton = (EventStorePropsView) view;
            if (propStoreButton.isLocked()) {
                return;
            }
        }

        if (TextUtils.isEmpty(sku)) {
            merchandise = new Merchandise(1, 1, false);
        } else {
            merchandise = MerchandiseRepo.findMerchandise(sku);
        }
        if (merchandise == null) return;

        if (merchandise.makePurchase) {
            view.setTag(new PurchaseRequest(sku, itemType, merchandise));
        } else {
            view.setTag(new AdRewardItem(merchandise));
        }
        view.setOnClickListener(new ClickHandler(0, sku, this, listener, merchandise));
    }

    /**
     * Logs the call and does nothing for a null intent. Otherwise it reports the intent to
     * BrandSafetyUtils.detectAdClick under the "bolts" tag and starts it on the receiver. An
     * intent no app handles still throws ActivityNotFoundException, which openUrl catches.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context receiver, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        receiver.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each touch is reported before normal dispatch; the return value comes only from the
        // default handling.
        DetectTouchUtils.activityOnTouch("bolts", event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Receives each map as a single billingState emission delivers it, not the merged cachedData.
     */
    public interface DataListener {
        void onSkuDetailsLoaded(@NotNull HashMap<String, SkuInfo> hashMap);
    }
}
