/*
 * Builds a store plan card whose layout, title and images come from styled XML attributes and
 * several feature flags. The constructor reads the attributes, composes a title string, picks one
 * of five layouts and inflates it into this view. It then binds the child views by id, applies the
 * background, sale badge, hint-button background, title, icon and action text, and may swap the
 * hint button for a remove-ads button. The public setters let a caller restyle the same children
 * later. Touch events are reported to DetectTouchUtils before normal dispatch.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.FeatureFlags;
import kotlin.text.StringsKt;
import com.norsalix.art.activity.BaseBillingActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HalloweenPromotionStoreHintsPlanView extends ConstraintLayout {

    @NotNull
    public final AppCompatImageView backgroundView;
    @NotNull
    public final AppCompatTextView titleView;
    /**
     * Nullable because findViewById returns null when the chosen layout has no iv_sale; every use
     * below checks for null first.
     */
    @Nullable
    public AppCompatImageView saleView;
    @NotNull
    public final AppCompatImageView iconView;
    @NotNull
    public final AppCompatTextView actionView;
    /**
     * Read from attribute index 7; it only matters when neither the new store nor the card or item
     * style is active.
     */
    public boolean isLarge;
    @Nullable
    public View hintActionView;
    /**
     * Looked up only while removeAdActionEnabled is true, so it stays null when the flag is off.
     */
    @Nullable
    public View removeAdActionView;
    /**
     * Target of setHintActionResource; this is a different view from hintActionView, which the
     * constructor styles from attribute index 0.
     */
    @Nullable
    public View promotionHintActionView;

    public HalloweenPromotionStoreHintsPlanView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by raw index into this styleable array, and the finally block
        // recycles it even if inflation or a cast throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HalloweenPromotionStoreHintsPlanView);

        try {
            // Despite its name, this value ends up as the icon drawable through setIcon, while
            // bgId (index 3) sets the background.
            int bgResId = a.getResourceId(6, 0);
            // A string resource, not a drawable: its text starts the title and is compared below
            // to decide the sale badge.
            int iconResId = a.getResourceId(4, 0);
            String x = a.getString(5);
            int titleResId = a.getResourceId(8, 0);
            boolean isSalePage = a.getBoolean(9, false);
            boolean isCouponView = a.getBoolean(1, false);
            int bgId = a.getResourceId(3, 0);
            int hintActionId = a.getResourceId(0, 0);
            StringBuilder titleBuilder = new StringBuilder();
            if (iconResId != 0) {
                titleBuilder.append(context.getString(iconResId));
            }

            // Title order depends on the flag. With it on, a count x of "5" and a title "Hints"
            // give "5Hints" plus a space, i.e. "5 Hints". With it off they give "Hints x5", or
            // "Hints X 5" on a sale page. Any icon text always comes first.
            if ((Boolean) FeatureFlags.countFirstInTitle.getValue()) {
                if (x != null) {
                    titleBuilder.append(x);
                }

                if (titleResId != 0) {
                    // The separator is added only when something already precedes, so a title on
                    // its own gets no leading space.
                    if (!StringsKt.isBlank(titleBuilder)) {
                        titleBuilder.append(" ");
                    }
                    String title = context.getString(titleResId);
                    // The title is trimmed only in this branch; the other branch appends it as is.
                    titleBuilder.append(StringsKt.trim(title).toString());
                }
            } else {
                if (titleResId != 0) {
                    titleBuilder.append(context.getString(titleResId));
                }
                if (x != null) {
                    if (isSalePage) {
                        titleBuilder.append(" X ");
                    } else {
                        titleBuilder.append(" x");
                    }
                    titleBuilder.append(x);
                }
            }

            int actionResId = a.getResourceId(2, 0);
            isLarge = a.getBoolean(7, false);

            // Layout choice in priority order: new store (coupon or hints variant), then card
            // style, then item style, then the large or normal Halloween layout.
            int layout;
            if (BaseBillingActivity.newStoreEnabled) {
                if (isCouponView) {
                    layout = R.layout.layout_promotion_store_coupons_plan_card_test;
                } else {
                    layout = R.layout.layout_promotion_store_hints_plan_card_test;
                }
            } else {
                if (FeatureFlags.isCardStoreStyle()) {
                    layout = R.layout.layout_halloween_promotion_store_hints_plan_card;
                } else {
                    if (FeatureFlags.isItemStoreStyle()) {
                        layout = R.layout.layout_halloween_promotion_store_hints_plan_item;
                    } else {
                        if (isLarge) {
                            layout = R.layout.layout_halloween_promotion_store_hints_plan_large;
                        } else {
                            layout = R.layout.layout_halloween_promotion_store_hints_plan;
                        }
                    }
                }
            }
            // attachToRoot is true, so the inflated children belong to this view and the
            // findViewById calls below can resolve them.
            LayoutInflater.from(context).inflate(layout, this, true);

            // Each layout is expected to contain iv_icon, tv_title, tv_action and iv_bg with these
            // widget types.
            View iconView = findViewById(R.id.iv_icon);
            this.iconView = (AppCompatImageView) iconView;
            View titleView = findViewById(R.id.tv_title);
            this.titleView = (AppCompatTextView) titleView;
            View actionView = findViewById(R.id.tv_action);
            this.actionView = (AppCompatTextView) actionView;
            View backgroundView = findViewById(R.id.iv_bg);
            this.backgroundView = (AppCompatImageView) backgroundView;
            this.saleView = (AppCompatImageView) findViewById(R.id.iv_sale);
            hintActionView = findViewById(R.id.christmas_promotion_store_btn_hint_action);
            if ((Boolean) FeatureFlags.removeAdActionEnabled.getValue()) {
                removeAdActionView = findViewById(getResources().getIdentifier("christmas_promotion_store_btn_remove_ad_action", "id", context.getPackageName()));
            }

            if (bgId != 0) {
                this.backgroundView.setBackgroundResource(bgId);
            }

            if (iconResId != 0) {
                // The badge appears only when the icon text equals the unlimited-hints text,
                // compared as resolved strings rather than as resource ids.
                if (context.getString(iconResId).equals(context.getString(R.string.christmas_promotion_store_btn_hint_title_unlimited))) {
                    if (this.saleView != null) {
                        this.saleView.setVisibility(VISIBLE);
                    }
                }
            }

            if (hintActionId != 0) {
                if (hintActionView != null) {
                    hintActionView.setBackgroundResource(hintActionId);
                }
            }

            if (FeatureFlags.isCardStoreStyle()) {
                TextView tvOriginPrice = findViewById(R.id.tv_uh_original_price);
                if (tvOriginPrice != null) {
                    // INVISIBLE rather than GONE, so the price view still takes up its space in
                    // the card.
                    tvOriginPrice.setVisibility(INVISIBLE);
                }
            }

            this.titleView.setText(titleBuilder.toString());
            promotionHintActionView = findViewById(R.id.promotion_store_btn_hint_action);
            // setIcon and setAction ignore 0, so a missing attribute leaves whatever the layout
            // already defines.
            setIcon(bgResId);
            setAction(actionResId);

            // Returning here still runs the finally block, so the array is recycled.
            if (!((Boolean) FeatureFlags.removeAdActionEnabled.getValue())) return;
            // For the remove-ads plan, the remove-ads button takes the place of the hint button;
            // INVISIBLE keeps the hint button's space.
            if (titleResId == R.string.remove_all_ads) {
                if (hintActionView != null) {
                    hintActionView.setVisibility(INVISIBLE);
                }
                if (removeAdActionView != null) {
                    removeAdActionView.setVisibility(VISIBLE);
                }
            }
        } finally {
            a.recycle();
        }
    }

    public final void setIcon(@DrawableRes int resId) {
        if (resId != 0) {
            iconView.setImageResource(resId);
        }
    }

    private void setAction(@StringRes int resId) {
        if (resId != 0) {
            actionView.setText(resId);
        }
    }

    /**
     * Same effect as the constructor's bgId attribute; 0 leaves the current background.
     */
    public final void setBackground(@DrawableRes int resId) {
        if (resId != 0) {
            backgroundView.setBackgroundResource(resId);
        }
    }

    public final void setHintActionResource(@DrawableRes int resId) {
        if (resId != 0) {
            if (promotionHintActionView != null) {
                promotionHintActionView.setBackgroundResource(resId);
            }
        }
    }

    /**
     * A non-zero id replaces the badge image but does not change its visibility; 0 hides the badge
     * with GONE.
     */
    public final void setTag(@DrawableRes int resId) {
        if (resId != 0) {
            if (this.saleView != null) {
                this.saleView.setImageResource(resId);
            }
        } else {
            View sale = this.saleView;
            if (sale != null) {
                sale.setVisibility(GONE);
            }

        }
    }

    /**
     * resId is a color resource. It colors both the action text and tv_uh_original_price, which
     * the inflated layout is expected to contain.
     */
    public final void setTextColor(int resId) {
        if (resId != 0) {
            actionView.setTextColor(getResources().getColor(resId));
            ((TextView) findViewById(R.id.tv_uh_original_price)).setTextColor(getResources().getColor(resId));
        }
    }

    public final void setTitleTextColor(int resId) {
        if (resId != 0) {
            titleView.setTextColor(getResources().getColor(resId));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("bolts", this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
