/*
 * Banner that slides in from its left edge and back out over one second each way, with a cancel
 * button that is replaced by a progress bar while loading. It starts INVISIBLE and not loading.
 * show only animates a banner that is attached and not yet visible, and startHide slides it out,
 * then hides it and ends loading. While loading, hideRunnable is posted on the handler after one
 * second; leaving the loading state removes it. A caller can store an OnHideListener through the
 * accessors.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.SwitchClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LibraryDoubleHintsView extends ConstraintLayout {

    public static final int DEFAULT_VALUE = 0;
    @NotNull
    public final Handler handler;
    @NotNull
    public final ProgressPollingRunnable hideRunnable;
    @Nullable
    public OnHideListener listener;
    public AppCompatImageView cancelView;
    public ProgressBar progressBar;

    public LibraryDoubleHintsView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // The no-argument Handler binds to the constructing thread's Looper, which is the UI
        // thread when views are inflated normally.
        handler = new Handler();

        LayoutInflater.from(context).inflate(R.layout.layout_library_double_hints, this, true);
        View cancelView = findViewById(R.id.iv_cancel);
        this.cancelView = (AppCompatImageView) cancelView;
        View progressBar = findViewById(R.id.progress_bar);
        this.progressBar = (ProgressBar) progressBar;

        this.cancelView.setOnClickListener(new SwitchClickListener(this, 21));
        setLoading(false);
        // Starting INVISIBLE lets the first show call pass its visibility check and slide the
        // banner in.
        setVisibility(View.INVISIBLE);
        hideRunnable = new ProgressPollingRunnable(this);
    }

    private final Animation getHideAnimation() {
        // Slides from x 0 to minus the measured width with y unchanged; for a 300-px-wide banner
        // that is a 300-px move left over 1000 ms.
        Animation anim = new TranslateAnimation(DEFAULT_VALUE, -getMeasuredWidth(), getTranslationY(), getTranslationY());
        anim.setDuration(1000L);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(@NotNull Animation animation) {
                // A view Animation does not move the real view, so hiding it at the end stops it
                // from reappearing at x 0. Clearing loading also cancels any pending hideRunnable.
                setVisibility(View.INVISIBLE);
                setLoading(false);
            }

            @Override
            public final void onAnimationRepeat(@NotNull Animation animation) {
            }

            @Override
            public final void onAnimationStart(@NotNull Animation animation) {
            }
        });
        return anim;
    }

    private final Animation getShowAnimation() {
        // Mirror of the hide slide: from minus the width back to 0. The view becomes VISIBLE only
        // when the slide finishes.
        Animation anim = new TranslateAnimation(-getMeasuredWidth(), DEFAULT_VALUE, getTranslationY(), getTranslationY());
        anim.setDuration(1000L);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(@NotNull Animation animation) {
                setVisibility(View.VISIBLE);
            }

            @Override
            public final void onAnimationRepeat(@NotNull Animation animation) {
            }

            @Override
            public final void onAnimationStart(@NotNull Animation animation) {
            }
        });
        return anim;
    }

    @Nullable
    public final OnHideListener getListener() {
        return listener;
    }

    public final void setListener(@Nullable OnHideListener listener) {
        this.listener = listener;
    }

    public final void startHide() {
        // Has no guards, so calling it on a banner that is already hidden still runs the slide and
        // its end callback.
        startAnimation(getHideAnimation());
    }

    public final void show() {
        // Does nothing when detached or already visible, so repeated calls do not restart the
        // slide.
        if (!isAttachedToWindow()) return;
        if (getVisibility() == View.VISIBLE) return;
        startAnimation(getShowAnimation());
    }

    public final void setLoading(boolean isLoading) {
        // GONE lets the progress bar and cancel button share one spot, with only one shown at a
        // time.
        cancelView.setVisibility(isLoading ? GONE : VISIBLE);
        progressBar.setVisibility(isLoading ? VISIBLE : GONE);
        if (isLoading) {
            // Each call with true posts another copy; removeCallbacks clears every pending post of
            // this runnable at once.
            handler.postDelayed(hideRunnable, 1000L);
        } else {
            handler.removeCallbacks(hideRunnable);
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

    public interface OnHideListener {
        void onHidden();
    }
}
