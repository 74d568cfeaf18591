/*
 * A shimmering frame that applies an AnimationHost's visual settings to the ad layout inside it.
 * setEffect restyles the action button, background, texts, divider and border by finding those
 * children by id and skips any that are absent, so it must run after the children exist. The host
 * is bound to this view on attach, and its heartbeat and flash animators are cancelled on detach.
 * setFlash and setHeartbeat pass straight through to whichever host is current.
 */
package com.norsalix.art.ad;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixvonix.lib.AnimationHost;
import com.ixvonix.lib.CoroutineHelper;
import com.ixvonix.lib.DensityUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class NativeBannerAdEffectView extends ShimmerFrameLayout {
    @NotNull
    public AnimationHost effect;

    public NativeBannerAdEffectView(@NotNull Context context, @Nullable AttributeSet set) {
        super(context, set, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // A host exists from construction, so getVersion and the attach and detach paths work
        // before setEffect is ever called.
        this.effect = new AnimationHost(2041);
    }

    public final int getVersion() {
        return this.effect.getVersion();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding happens on every attach, so a view that is detached and reattached is bound
        // again to the current host.
        this.effect.bindView(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.effect.getHeartBeatAnimator().cancel();
        // The flash animator sits behind a lazy delegate; reading it creates it if it was never
        // used, so cancelling always has an instance.
        Object flashAnimator = this.effect.flashAnimator$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(flashAnimator, "<get-flashAnimator>(...)");
        ((ValueAnimator) flashAnimator).cancel();
        removeView(null);
    }

    public final void setEffect(@NotNull AnimationHost nativeBannerEffect) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
        // background, title, description and border colours, plus the button colour for "rect",
        // must therefore be valid colour strings, or this method stops part way.
        Intrinsics.checkNotNullParameter(nativeBannerEffect, "nativeBannerEffect");
        this.effect = nativeBannerEffect;
        AppCompatImageView appCompatImageView;
        // Only "rect" and "circle" change the button, and any other shape leaves it as laid out.
        // With "rect", a radius of 3 becomes dpToPx(3) pixels of corner radius, while 0 or less
        // keeps square corners.
        if (Intrinsics.areEqual("rect", nativeBannerEffect.getBtnShape())) {
            PaintDrawable paintDrawable = new PaintDrawable(Color.parseColor(this.effect.getBtnColor()));
            if (this.effect.getBtnRadius() > 0) {
                paintDrawable.setCornerRadius(DensityUtils.dpToPx((float) this.effect.getBtnRadius()));
            }
            AppCompatButton appCompatButton = (AppCompatButton) findViewById(R.id.ad_button);
            if (appCompatButton != null) {
                appCompatButton.setBackground(paintDrawable);
            }
        } else if (Intrinsics.areEqual("circle", this.effect.getBtnShape())) {
            AppCompatButton appCompatButton = (AppCompatButton) findViewById(R.id.ad_button);
            if (appCompatButton != null) {
                appCompatButton.setVisibility(View.INVISIBLE);
            }
            appCompatImageView = (AppCompatImageView) findViewById(R.id.ad_button_icon);
            if (appCompatImageView != null) {
                appCompatImageView.setVisibility(View.VISIBLE);
            }
        }
        // layouts of version 3 and above draw the background on a dedicated child view
        if (this.effect.getVersion() >= 3) {
            View view = findViewById(R.id.view_background);
            if (view != null) {
                view.setBackgroundColor(Color.parseColor(this.effect.getBgColor()));
            }
        } else {
            setBackgroundColor(Color.parseColor(this.effect.getBgColor()));
        }
        TextView titleView = (AppCompatTextView) findViewById(R.id.ad_title);
        if (titleView != null) {
            titleView.setTextColor(Color.parseColor(this.effect.getTitleColor()));
        }
        TextView descView = (AppCompatTextView) findViewById(R.id.ad_desc);
        if (descView != null) {
            descView.setTextColor(Color.parseColor(this.effect.getDescColor()));
        }

        View divider = findViewById(R.id.ad_divider);
        if (divider != null) {
            divider.setBackgroundColor(Color.parseColor(this.effect.getBorderColor()));
        }

        GradientDrawable bg = null;
        // The border's background is restroked only when it is a GradientDrawable. The stroke is
        // 1dp rounded to whole pixels; at a density of 2.75 that gives 3 px.
        Drawable border = findViewById(R.id.ad_border) != null
                ? findViewById(R.id.ad_border).getBackground() : null;
        if (border instanceof GradientDrawable) {
            bg = (GradientDrawable) border;
        }
        if (bg != null) {
            bg.setStroke(CoroutineHelper.roundToInt(DensityUtils.dpToPx(1f)),
                    Color.parseColor(this.effect.getBorderColor()));
        }
    }

    public final void setFlash(boolean z) {
        this.effect.setFlash(z);
    }

    public final void setHeartbeat(int i) {
        this.effect.setHeartbeat(i);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Touches are reported to DetectTouchUtils first, and the return value comes from normal
        // dispatch alone.
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
