/*
 * Shows a dialog-styled promotion page for one discounted yearly subscription and fills in its
 * price once product details arrive. The constructor picks the promoted plan from the catalog's
 * current yearly SKU. loadData builds the layout, wires the close and subscribe clicks, keeps the
 * subscribe caption view in a field and records in preferences when the page was shown.
 * productListener, exposed through getDataListener, writes into that caption view, so price
 * delivery has to come after loadData. Intent extras decide whether closing chains into the
 * painting task list and whether back is blocked.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.DialogStylePromotionClickListener;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.FontUtils.FontLoader;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.ProductCatalog;
import com.ixvonix.lib.SkuInfo;
import com.ixvonix.lib.SubscriptionPlan;
import com.ixvonix.lib.TopTitleRunnable;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DialogStylePromotionActivity extends BaseBillingActivity {
    public static final int DEFAULT_FLAG = 0;

    @NotNull
    public final SubscriptionPlan promotionProduct;

    public AppCompatTextView topTitleView;

    /**
     * Set by loadData and null until then. The price listener throws if it is still null when
     * details arrive.
     */
    public AppCompatTextView subscribeBtnTextView;

    @NotNull
    public final BaseBillingActivity.DataListener productListener = new BaseBillingActivity.DataListener() {
        @Override
        public final void onSkuDetailsLoaded(@NotNull HashMap<String, SkuInfo> map) {
            Intrinsics.checkNotNullParameter(map, "map");
            DialogStylePromotionActivity activity = DialogStylePromotionActivity.this;
            for (Map.Entry<String, SkuInfo> entry : map.entrySet()) {
                String key = entry.getKey();
                SkuInfo value = entry.getValue();
                switch (key) {
                    case "59.99usd_year_discount": {
                        String price = String.format(
                                "%s%s", new Object[]{value.getFormattedPrice(), activity.getString(R.string.yearly)});
                        TextView subscribeText = activity.subscribeBtnTextView;
                        // Null here means loadData has not run yet. The runtime helper throws, so
                        // the throw null after it is never reached.
                        if (subscribeText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvSubscribeBtnText");
                            throw null;
                        }
                        subscribeText.setText(activity.getString(R.string.dialog_promotion_subscribe_price, price));
                        break;
                    }
                    // The other known products have no price label on this page.
                    case "4.99usd_week":
                    case "5.99usd_month_discount":
                    case "9.99usd_month_discount":
                    case "89.99usd_year":
                    case "39.99usd_year_xmas":
                    case "12.99usd_month":
                    default:
                        break;
                }
            }
        }
    };

    @Override
    @Nullable
    public final String getFromSource() {
        Intent intent = this.getIntent();
        // Returns the "from" extra, or null when there is no intent or no such extra; loadData
        // compares it against two launch sources.
        return intent != null ? intent.getStringExtra("from") : null;
    }

    public DialogStylePromotionActivity() {
        String yearlySku = ProductCatalog.CatalogEntries.INSTANCE.getYearlySku();
        // Compares by value, so any yearly SKU other than "39.99usd_year_xmas", including null,
        // selects YEARLY_DISCOUNT.
        this.promotionProduct = Intrinsics.areEqual(yearlySku, "39.99usd_year_xmas") ? SubscriptionPlan.YEARLY_XMAS_DISCOUNT_3999 : SubscriptionPlan.YEARLY_DISCOUNT;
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
        // The page is finished first, and then the task list is started with this intent's extras
        // copied over, so it sees the same "from" and flags; the fade replaces the default
        // transition for that switch.
        super.finish();
        if (this.getIntent().getBooleanExtra("launch_task_list_activity", false)) {
            startActivitySafely(this, PaintingTaskListActivity.createIntent(this).putExtras(this.getIntent()));
            this.overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out);
        }
    }

    @Override
    public final void onHintsGranted(int count) {
    }

    @Override
    public final void loadData() {
        this.setContentView(R.layout.activity_dialog_style_promotion);
        View closeButton = this.findViewById(R.id.iv_close_btn);
        Intrinsics.checkNotNullExpressionValue(closeButton, "findViewById(R.id.iv_close_btn)");
        ((AppCompatImageView) closeButton).setOnClickListener(new DialogStylePromotionClickListener(this, 0));
        View topTitle = this.findViewById(R.id.tv_top_title);
        Intrinsics.checkNotNullExpressionValue(topTitle, "findViewById(R.id.tv_top_title)");
        AppCompatTextView titleView = (AppCompatTextView) topTitle;
        this.topTitleView = titleView;
        // The title and its shadow copy get the same bundled font so the shadow matches the title.
        titleView.setTypeface(FontLoader.getFont(this, "Exo2-Black.ttf"));
        AppCompatTextView title = this.topTitleView;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvTopTitle");
            throw null;
        }
        // Posted rather than run now, so it executes on a later turn of the UI loop after this
        // method returns.
        title.post(new TopTitleRunnable(this, 2));
        View topTitleShadow = this.findViewById(R.id.tv_top_title_shadow);
        Intrinsics.checkNotNullExpressionValue(topTitleShadow, "findViewById(R.id.tv_top_title_shadow)");
        ((AppCompatTextView) topTitleShadow).setTypeface(FontLoader.getFont(this, "Exo2-Black.ttf"));
        View subscribeButton = this.findViewById(R.id.cl_subscribe_button);
        Intrinsics.checkNotNullExpressionValue(subscribeButton, "findViewById(R.id.cl_subscribe_button)");
        ((ShimmerFrameLayout) subscribeButton).setOnClickListener(new DialogStylePromotionClickListener(this, 1));
        View subscribeDescription = this.findViewById(R.id.tv_subscribe_button_description);
        Intrinsics.checkNotNullExpressionValue(subscribeDescription, "findViewById(R.id.tv_subscribe_button_description)");
        // Must be assigned before price details are delivered, because productListener reads this
        // field.
        this.subscribeBtnTextView = (AppCompatTextView) subscribeDescription;
        // Stores the show time in milliseconds since the epoch before the sync request, so the
        // request comes after the new value is written.
        PreferenceUtils.putLong(this, "prefLastChristmasPromotionTimestamp", System.currentTimeMillis());
        CloudSyncManager.uploadDataOrShowDialog(this, "type_shared_preference");
        // Only launches tagged "first_open" or "openscreen" set this flag; other sources and a
        // missing extra leave it untouched.
        if (Intrinsics.areEqual(this.getFromSource(), "first_open") || Intrinsics.areEqual(this.getFromSource(), "openscreen")) {
            PreferenceUtils.putBoolean(this, "prefHalloweenPromotionShownWhenLaunchApp", true);
        }
    }

    @Override
    public final void onBackPressed() {
        // When the "disable_back" extra is true, the key press is swallowed and the page stays
        // open; a missing extra defaults to false.
        if (!this.getIntent().getBooleanExtra("disable_back", false)) {
            super.onBackPressed();
        }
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
        // Every touch is reported to SafeDK's touch tracker first; normal dispatch and its result
        // are unchanged.
        DetectTouchUtils.activityOnTouch("bolts", motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }
}
