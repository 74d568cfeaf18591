/*
 * Pull-to-refresh header with an arrow image, a progress image and a title. On release,
 * onStartAnimator shows the progress image and spins it: it starts the drawable when the drawable
 * is Animatable, otherwise it rotates the view for a long time. onFinish stops and hides the
 * progress image and returns finishDelay as the delay in milliseconds. onMeasure fixes default
 * paddings and the header's natural height on the first pass and adjusts padding for exact
 * heights. setPrimaryColors passes the first color to the refresh kernel stored in onInitialized,
 * and passes the second color to the title, arrow and progress drawables.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LoadingIndicatorHeader<T extends LoadingIndicatorHeader> extends TouchFrameBase {
    public ImageView arrowImage;
    public ImageView progressImage;
    public TextView titleView;
    /**
     * Returned unchanged by onFinish, so a finished refresh is held for 500 ms by default.
     */
    public int finishDelay = 500;
    public int paddingTop = 20;
    public int paddingBottom = 20;
    /**
     * 0 means "not yet measured". onMeasure sets it once to the tallest child and skips the
     * padding set-up after that.
     */
    public int headerHeight = 0;
    public int primaryColor;
    public PrimaryDrawable primaryDrawable;
    public AccentDrawable accentDrawable;
    /**
     * colorsApplying blocks re-entry while a primary color is being sent to the kernel. accentSet
     * records that an accent color was chosen outside setPrimaryColors.
     */
    public boolean colorsApplying, accentSet;
    /**
     * Null until onInitialized runs, so primary colors set earlier are only stored, not forwarded.
     */
    public Marker11 reboundListener;

    public LoadingIndicatorHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.spinnerStyle = Flags.DEFAULT;
    }

    @Override
    public int onFinish(@NonNull HasLayout refreshLayout, boolean success) {
        ImageView imageView = this.progressImage;
        Drawable drawable = imageView.getDrawable();
        // An Animatable drawable is stopped; any other drawable had a rotation started, which a
        // zero-length rotation back to 0 replaces.
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        } else {
            imageView.animate().rotation(0.0f).setDuration(0L);
        }
        // 8 is View.GONE. The hidden image is what lets the next onStartAnimator restart the spin.
        imageView.setVisibility(8);
        return finishDelay;
    }

    @Override
    public final void onStartAnimator(@NonNull HasLayout refreshLayout, int headerHeight, int extendHeight) {
        ImageView imageView = this.progressImage;
        // 0 is View.VISIBLE. Repeated calls while the image is showing do nothing, so a running
        // animation is not restarted.
        if (imageView.getVisibility() != 0) {
            imageView.setVisibility(0);
            Drawable drawable = this.progressImage.getDrawable();

            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                // 36000 degrees over 100000 ms is one full turn every 1000 ms, for 100 turns,
                // unless onFinish resets it first.
                imageView.animate().rotation(36000.0f).setDuration(100000L);
            }
        }
    }

    @Override
    public final void onInitialized(@NonNull SmartRefreshLayout.i kernel, int headerHeight, int extendHeight) {
        // The kernel is kept so later setPrimaryColors calls can forward colors. primaryColor is
        // still 0 here if no color was set yet.
        this.reboundListener = kernel;
        kernel.c(this, this.primaryColor);
    }

    @Override
    public final void onReleased(@NonNull HasLayout refreshLayout, int headerHeight, int extendHeight) {
        // Release reuses the start logic, so the spinner appears as soon as the user lets go.
        onStartAnimator(refreshLayout, headerHeight, extendHeight);
    }

    public void setAccentColor(@ColorInt int accentColor) {
        // Once set, setPrimaryColors stops changing the accent, so an explicit accent survives
        // later primary-color updates.
        this.accentSet = true;
        this.titleView.setTextColor(accentColor);
        PrimaryDrawable primary = this.primaryDrawable;
        if (primary != null) {
            primary.setColor(accentColor);
            // Invalidation makes each ImageView redraw the recolored drawable. A null drawable is
            // skipped.
            this.arrowImage.invalidateDrawable(this.primaryDrawable);
        }
        AccentDrawable accent = this.accentDrawable;
        if (accent != null) {
            accent.setColor(accentColor);
            this.progressImage.invalidateDrawable(this.accentDrawable);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ImageView imageView = this.arrowImage;
        ImageView imageView2 = this.progressImage;
        // Both view animators are cancelled so the long rotation from onStartAnimator does not
        // keep running after detach.
        imageView.animate().cancel();
        imageView2.animate().cancel();
        Drawable drawable = this.progressImage.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first measure pass captures the XML paddings. A side left at 0 gets a 20 dp default.
        // Example: top 0, bottom 12 px gives a top of 20 dp and a bottom of 12 px.
        if (this.headerHeight == 0) {
            this.paddingTop = getPaddingTop();
            this.paddingBottom = getPaddingBottom();
            if (this.paddingTop == 0 || this.paddingBottom == 0) {
                int paddingStart = getPaddingLeft();
                int paddingEnd = getPaddingRight();
                int headerPadding = this.paddingTop;
                if (headerPadding == 0) {
                    this.paddingTop = ElasticScrollInterpolator.dpToPx(20.0f);
                } else {
                    this.paddingTop = headerPadding;
                }
                int footerPadding = this.paddingBottom;
                if (footerPadding == 0) {
                    this.paddingBottom = ElasticScrollInterpolator.dpToPx(20.0f);
                } else {
                    this.paddingBottom = footerPadding;
                }
                setPadding(paddingStart, this.paddingTop, paddingEnd, this.paddingBottom);
            }
            // With clipping off, children can draw into the padding area, which the negative
            // paddings below rely on.
            setClipToPadding(false);
        }
        // 1073741824 is MeasureSpec.EXACTLY, which applies when the parent fixes the height.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == 1073741824) {
            int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            if (measuredHeight < this.headerHeight) {
                // This padding is negative. An exact height of 100 with a natural height of 140
                // gives (100 - 140) / 2 = -20 on each side, so the content stays centred.
                int paddingVertical = (measuredHeight - this.headerHeight) / 2;
                setPadding(getPaddingLeft(), paddingVertical, getPaddingRight(), paddingVertical);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            // For AT_MOST or UNSPECIFIED, the paddings captured on the first pass are restored.
            setPadding(getPaddingLeft(), this.paddingTop, getPaddingRight(), this.paddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.headerHeight == 0) {
            // If every child measures 0, headerHeight stays 0 and the first-pass padding set-up
            // runs again on the next measure.
            for (int i = 0; i < getChildCount(); i++) {
                int measuredHeight2 = getChildAt(i).getMeasuredHeight();
                if (this.headerHeight < measuredHeight2) {
                    this.headerHeight = measuredHeight2;
                }
            }
        }
    }

    @Override
    public void setPrimaryColors(@ColorInt int... iArr) {
        if (iArr.length > 0) {
            // A BitmapDrawable background keeps its own look and blocks any primary color change.
            // The colorsApplying check stops a kernel callback from re-entering this block.
            if (!(getBackground() instanceof BitmapDrawable) && !this.colorsApplying) {
                int primaryColor = iArr[0];
                this.colorsApplying = true;
                this.primaryColor = primaryColor;
                Marker11 listener = this.reboundListener;
                if (listener != null) {
                    ((SmartRefreshLayout.i) listener).c(this, primaryColor);
                }
                // The guard is cleared only after the kernel call returns, so a nested call from
                // the kernel skips the block.
                this.colorsApplying = false;
            }
            if (!this.accentSet) {
                if (iArr.length > 1) {
                    setAccentColor(iArr[1]);
                }
                // Resetting after an array-driven setAccentColor keeps the accent replaceable by
                // later arrays. An explicit setAccentColor leaves accentSet true, so this block is
                // skipped.
                this.accentSet = false;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // Each touch event is first reported to DetectTouchUtils under the tag "bolts", then
        // dispatched normally.
        DetectTouchUtils.viewOnTouch("bolts", this, e);
        return super.dispatchTouchEvent(e);
    }
}
