/*
 * Sets the typeface of a promotion-plan text view once, at construction, from feature flags and
 * the view's tag, checking the flags in order: Exo, Outfit, Arial Rounded, then the default-VIP
 * check. The tag is read in the constructor after the superclass has applied the layout
 * attributes, which include android:tag.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.FontUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionPlanContentTextView extends AppCompatTextView {
    public PromotionPlanContentTextView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        if (FeatureFlags.isExoFontTheme()) {
            setTypeface(FontUtils.FontLoader.getFont(context, "Exo2-Regular.ttf"));
        } else if (FeatureFlags.isOutfitFontTheme()) {
            // Under the Outfit theme only the "svip" and "vip" tags change the font; any other tag
            // keeps the inherited typeface.
            if (Intrinsics.areEqual(getTag(), "svip")) {
                Typeface typeface = ResourcesCompat.getFont(context, R.font.outfit_medium);
                // If the font resource cannot be loaded, the current typeface is left in place.
                if (typeface != null) {
                    setTypeface(typeface);
                }
            } else if (Intrinsics.areEqual(getTag(), "vip")) {
                Typeface typeface2 = ResourcesCompat.getFont(context, R.font.outfit_light);
                if (typeface2 != null) {
                    setTypeface(typeface2);
                }
            }
        } else if (FeatureFlags.isArialRoundedFontTheme()) {
            setTypeface(FontUtils.FontLoader.getFont(context, "Arial-Rounded-MT-Bold.ttf"));
        } else if (!FeatureFlags.isDefaultVipFontTheme() && Intrinsics.areEqual(getTag(), "vip")) {
            setTypeface(FontUtils.FontLoader.getFont(context, "Exo2-Regular.ttf"));
        }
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
