/*
 * Shows the remove-ads price in a promotion section inflated from a layout. It displays either a
 * single price or a discounted price beside a struck-through original. setPrice and
 * setOriginalPrice store their value and call updatePriceViews, so the two can arrive in either
 * order and the display reflects the latest pair. getRemoveAdObserver hands out one
 * RemoveAdPriceObserver, built on first request with this view and a billing view model. The
 * Halloween artwork and background are chosen once, when the view is constructed.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.RemoveAdPriceObserver;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.HalloweenActivityInterval;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionRemoveAdsView extends ConstraintLayout {
    @NotNull
    public final TextView priceView;
    @NotNull
    public final TextView discountPriceView;
    @NotNull
    public final TextView originalPriceView;
    /**
     * The price to show; it is null until setPrice is called.
     */
    @Nullable
    public String removePrice;
    /**
     * The pre-discount price; while it is null no discount layout is shown.
     */
    @Nullable
    public String removeFullPrice;
    /**
     * Created on the first call to getRemoveAdObserver and returned by every later call.
     */
    public RemoveAdPriceObserver removeAdObserver;
    public static final int DEFAULT_VALUE = 0;

    public PromotionRemoveAdsView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.halloween_layout_promotion_remove_ads, this, true);
        View view = findViewById(R.id.iv_vip);
        AppCompatImageView vipImageView = (AppCompatImageView) view;
        View view2 = findViewById(R.id.tv_price);
        this.priceView = (TextView) view2;
        View view3 = findViewById(R.id.tv_discount_price);
        this.discountPriceView = (TextView) view3;
        View view4 = findViewById(R.id.tv_original_price);
        this.originalPriceView = (TextView) view4;
        // Strike-through for the original price.
        this.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The interval is checked only here, so a view built before the interval keeps the default
        // background.
        if (HalloweenActivityInterval.Companion.isInHalloweenIAPInterval()) {
            vipImageView.setImageResource(R.drawable.img_remove_ads_vip_premium_halloween);
            setBackgroundResource(R.drawable.bg_remove_ads_vip_premium_halloween);
        } else {
            setBackgroundResource(R.drawable.promotion_section_background);
        }
    }

    public final void setOriginalPrice(@Nullable String str) {
        this.removeFullPrice = str;
        updatePriceViews();
    }

    public final void setPrice(@Nullable String str) {
        this.removePrice = str;
        updatePriceViews();
    }

    /**
     * The billingViewModel passed on later calls is ignored, because the cached observer already
     * holds the one from the first call.
     */
    @NotNull
    public final Observer<Boolean> getRemoveAdObserver(@NotNull BillingViewModel billingViewModel) {
        if (this.removeAdObserver == null) {
            this.removeAdObserver = new RemoveAdPriceObserver(this, billingViewModel);
        }
        RemoveAdPriceObserver observer = this.removeAdObserver;
        if (observer != null) {
            return observer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("removeAdViewObserver");
        throw null;
    }

    /**
     * The discount layout is used only when both prices are non-null. With only the price set,
     * e.g. "$1.99", that text shows alone. If the price is null, priceView is still shown, with
     * null text.
     */
    public final void updatePriceViews() {
        String str = this.removePrice;
        if (str == null || this.removeFullPrice == null) {
            this.priceView.setText(str);
            this.priceView.setVisibility(View.VISIBLE);
            this.discountPriceView.setVisibility(View.GONE);
            this.originalPriceView.setVisibility(View.GONE);
            return;
        }
        // The discounted price goes to its own view, and the original price goes beside it with
        // the strike-through set in the constructor.
        this.discountPriceView.setText(str);
        this.originalPriceView.setText(this.removeFullPrice);
        this.priceView.setVisibility(View.GONE);
        this.discountPriceView.setVisibility(View.VISIBLE);
        this.originalPriceView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
