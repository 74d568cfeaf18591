/*
 * Shows a dialog-styled store offering a weekly subscription, two hint packs, unlimited hints, a
 * hint-by-ad item and ad removal, and fills in prices once product details arrive. loadData
 * inflates the layout, looks up every view by its resource name and attaches a click handler to
 * each one found. Purchase items go through the base class's bindPurchaseButton with a SKU and a
 * product type. productListener then matches each loaded SKU to one price label. Any view field
 * may be null, because a lookup by name can fail, and each use checks for that, so a layout
 * lacking a view simply drops that item.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.ProductCatalog;
import com.ixvonix.lib.SkuInfo;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DialogStylePromotionStoreActivity extends BaseBillingActivity {
    public static final int DEFAULT_FLAG = 0;

    @Nullable
    public AppCompatTextView weekPriceView;

    @Nullable
    public AppCompatTextView hints12PriceView;

    @Nullable
    public AppCompatTextView hints50PriceView;

    @Nullable
    public AppCompatTextView unlimitedHintsPriceView;

    @Nullable
    public AppCompatTextView removeAdPriceView;

    /**
     * Tap targets for each offer, paired with the price labels above. removeAdsLayout is wired to
     * its own click dispatcher instead of bindPurchaseButton.
     */
    @Nullable
    public ConstraintLayout subscriptionLayout;

    @Nullable
    public ConstraintLayout hints12Layout;

    @Nullable
    public ConstraintLayout hints50Layout;

    @Nullable
    public ConstraintLayout unlimitedHintLayout;

    @Nullable
    public ConstraintLayout hintByAdLayout;

    @Nullable
    public ConstraintLayout removeAdsLayout;

    @Nullable
    public AppCompatImageView closeButton;

    @Nullable
    public AppCompatTextView termsButton;

    @Nullable
    public AppCompatTextView privacyButton;

    @NotNull
    public final BaseBillingActivity.DataListener productListener = new BaseBillingActivity.DataListener() {
        @Override
        public final void onSkuDetailsLoaded(@NotNull HashMap<String, SkuInfo> map) {
            Intrinsics.checkNotNullParameter(map, "map");
            DialogStylePromotionStoreActivity activity = DialogStylePromotionStoreActivity.this;
            for (Map.Entry<String, SkuInfo> entry : map.entrySet()) {
                String key = entry.getKey();
                SkuInfo value = entry.getValue();
                if (Intrinsics.areEqual(key, "4.99usd_week")) {
                    TextView weekPrice = activity.weekPriceView;
                    if (weekPrice == null) {
                        continue;
                    }
                    // Only the weekly price is wrapped in the price_per_week string; the other
                    // labels show the formatted price as is.
                    weekPrice.setText(activity.getString(R.string.price_per_week, value.getFormattedPrice()));
                    continue;
                }
                if (Intrinsics.areEqual(key, "1.99usd_12hints")) {
                    TextView hints12Price = activity.hints12PriceView;
                    if (hints12Price == null) {
                        continue;
                    }
                    hints12Price.setText(value.getFormattedPrice());
                    continue;
                }
                if (Intrinsics.areEqual(key, "5.99usd_50hints")) {
                    TextView hints50Price = activity.hints50PriceView;
                    if (hints50Price == null) {
                        continue;
                    }
                    hints50Price.setText(value.getFormattedPrice());
                    continue;
                }
                // Every unlimited-hints product shares one price label.
                boolean isUnlimitedHints = key.equals("4.99usd_unlimitedhint")
                        || key.equals("9.99usd_unlimitedhints")
                        || key.equals("3.99usd_unlimitedhints")
                        || Intrinsics.areEqual(key, "6.99usd_unlimitedhints_xmas");
                // If more than one of these SKUs is loaded, the label shows whichever one the map
                // yields last, since HashMap iteration order is not defined.
                if (isUnlimitedHints) {
                    TextView unlimitedPrice = activity.unlimitedHintsPriceView;
                    if (unlimitedPrice == null) {
                        continue;
                    }
                    unlimitedPrice.setText(value.getFormattedPrice());
                    continue;
                }
                // The remove-ads SKU is read from the catalog at each comparison rather than
                // fixed, so it follows whatever the catalog currently returns.
                if (Intrinsics.areEqual(key, ProductCatalog.CatalogEntries.INSTANCE.getRemoveAdsSku())) {
                    TextView removeAdPrice = activity.removeAdPriceView;
                    if (removeAdPrice == null) {
                        continue;
                    }
                    removeAdPrice.setText(value.getFormattedPrice());
                }
            }
        }
    };

    @Override
    @Nullable
    public final String getFromSource() {
        Intent intent = this.getIntent();
        // Returns the "from" extra, or null if there is no intent or no such extra.
        return intent != null ? intent.getStringExtra("from") : null;
    }

    @Override
    @NotNull
    public final BaseBillingActivity.DataListener getDataListener() {
        return this.productListener;
    }

    @Override
    @NotNull
    public final String getScreenName() {
        return "ChristmasPage";
    }

    @Override
    public final void finish() {
        // Finishes first, then opens the task list with this intent's extras when the flag is set.
        // No transition is chosen here; onPause turns animations off instead.
        super.finish();
        if (this.getIntent().getBooleanExtra("launch_task_list_activity", false)) {
            startActivitySafely(this, PaintingTaskListActivity.createIntent(this).putExtras(this.getIntent()));
        }
    }

    @Override
    public final void onHintsGranted(int count) {
    }

    @Override
    public final void loadData() {
        this.setContentView(R.layout.activity_dialog_style_promotion_store);
        // Each view is looked up by resource name at run time. getIdentifier returns 0 for an
        // unknown name and findViewById then yields null, which is why every field below is
        // checked before use.
        this.subscriptionLayout = this.findViewById(this.getResources().getIdentifier("cl_subscription", "id", this.getPackageName()));
        this.hints12Layout = this.findViewById(this.getResources().getIdentifier("cl_12_hint", "id", this.getPackageName()));
        this.hints50Layout = this.findViewById(this.getResources().getIdentifier("cl_50_hint", "id", this.getPackageName()));
        this.unlimitedHintLayout = this.findViewById(this.getResources().getIdentifier("cl_unlimited_hint", "id", this.getPackageName()));
        this.hintByAdLayout = this.findViewById(this.getResources().getIdentifier("cl_hint_by_ad", "id", this.getPackageName()));
        this.removeAdsLayout = this.findViewById(this.getResources().getIdentifier("cl_remove_ads", "id", this.getPackageName()));
        this.weekPriceView = this.findViewById(this.getResources().getIdentifier("tv_week_subscription_price", "id", this.getPackageName()));
        this.hints12PriceView = this.findViewById(this.getResources().getIdentifier("tv_12_hints_price", "id", this.getPackageName()));
        this.hints50PriceView = this.findViewById(this.getResources().getIdentifier("tv_50_hints_price", "id", this.getPackageName()));
        this.unlimitedHintsPriceView = this.findViewById(this.getResources().getIdentifier("tv_unlimited_hints_price", "id", this.getPackageName()));
        this.removeAdPriceView = this.findViewById(this.getResources().getIdentifier("tv_remove_ad_price", "id", this.getPackageName()));
        this.closeButton = this.findViewById(this.getResources().getIdentifier("iv_close_btn", "id", this.getPackageName()));
        this.termsButton = this.findViewById(this.getResources().getIdentifier("tv_terms_of_service", "id", this.getPackageName()));
        this.privacyButton = this.findViewById(this.getResources().getIdentifier("tv_private_policy", "id", this.getPackageName()));
        AppCompatImageView close = this.closeButton;
        if (close != null) {
            close.setOnClickListener(new CloseClickListener(this, 4));
        }

        ConstraintLayout subscription = this.subscriptionLayout;
        if (subscription != null) {
            // The weekly plan is bound as a subscription ("subs") and the hint packs below as
            // one-time "inapp" products; the last argument is null for every button.
            this.bindPurchaseButton(((View) subscription), "4.99usd_week", "subs", null);
        }

        ConstraintLayout hints12 = this.hints12Layout;
        if (hints12 != null) {
            this.bindPurchaseButton(hints12, "1.99usd_12hints", "inapp", null);
        }

        ConstraintLayout hints50 = this.hints50Layout;
        if (hints50 != null) {
            this.bindPurchaseButton(hints50, "5.99usd_50hints", "inapp", null);
        }

        ConstraintLayout unlimitedHint = this.unlimitedHintLayout;
        if (unlimitedHint != null) {
            // The unlimited-hints SKU comes from the catalog rather than a fixed ID, unlike the
            // two hint packs.
            this.bindPurchaseButton(unlimitedHint, ProductCatalog.CatalogEntries.INSTANCE.getUnlimitedHintsSku(), "inapp", null);
        }

        ConstraintLayout hintByAd = this.hintByAdLayout;
        if (hintByAd != null) {
            // Passes null for both the SKU and the product type, unlike the purchase buttons
            // above.
            this.bindPurchaseButton(hintByAd, null, null, null);
        }

        ConstraintLayout removeAds = this.removeAdsLayout;
        if (removeAds != null) {
            // Ad removal is not bound through bindPurchaseButton; its click goes to
            // ClickDispatcher with variant 10.
            removeAds.setOnClickListener(new ClickDispatcher(this, 10));
        }

        AppCompatTextView linkView = this.termsButton;
        if (linkView != null) {
            linkView.setOnClickListener(new PreviewClickListener(this, 12));
        }

        // linkView is reused for both the terms and the privacy views, and each is null-checked on
        // its own.
        linkView = this.privacyButton;
        if (linkView != null) {
            linkView.setOnClickListener(new ClickRouter(this, 9));
        }
    }

    @Override
    public final void onBackPressed() {
        // When the "disable_back" extra is true, the back press is ignored and the store stays
        // open.
        if (!this.getIntent().getBooleanExtra("disable_back", false)) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Passing 0 for both animations turns off the transition whenever this page pauses,
        // including when it finishes or opens another screen.
        this.overridePendingTransition(0x0, 0x0);
    }

    // Starts the activity after passing the intent to SafeDK's ad-click detection.
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent starts nothing, though the log line above has already been written.
        if (null == intent) {
        } else {
            BrandSafetyUtils.detectAdClick(intent, "bolts");
            context.startActivity(intent);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch is reported to SafeDK's touch tracker before normal dispatch, whose result
        // is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
