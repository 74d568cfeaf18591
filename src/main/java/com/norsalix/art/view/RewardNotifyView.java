/*
 * Shows a reward notification: an animated flash, a light image, a count badge and an optional
 * card count, all inflated from a layout. Callers set the counts and then call playFlashAnimation.
 * That method starts the flash drawable when it is an AnimationDrawable and times the callback
 * from its frame count. The Halloween badge background is chosen once, at construction.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.ixvonix.lib.ErrorReporter;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.HalloweenActivityInterval;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RewardNotifyView extends ConstraintLayout {

    @NotNull
    public final AppCompatImageView flashView;
    @NotNull
    public final AppCompatImageView lightView;
    @NotNull
    public final AppCompatTextView notifyCountView;
    @NotNull
    public final AppCompatTextView cardCountView;

    public RewardNotifyView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_reward_notify, this, true);
        View notifyFlashView = findViewById(R.id.iv_notify_flash);
        this.flashView = (AppCompatImageView) notifyFlashView;
        View notifyCountView = findViewById(R.id.tv_notify_count);
        this.notifyCountView = (AppCompatTextView) notifyCountView;
        View notifyLightView = findViewById(R.id.iv_notify_light);
        this.lightView = (AppCompatImageView) notifyLightView;
        View cardCountView = findViewById(R.id.tv_card_count);
        this.cardCountView = (AppCompatTextView) cardCountView;

        try {
            // If setting the flash drawable fails, the error is reported and construction goes on.
            // playFlashAnimation then finds no animation and runs its callback at once.
            flashView.setImageResource(R.drawable.notify_reward_flash);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        // Checked only at construction; outside the interval the badge keeps the background from
        // the layout.
        if (HalloweenActivityInterval.Companion.isInHalloweenColorTaskInterval()) {
            notifyCountView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_number_halloween, context.getTheme()));
        }
    }

    public final void setCardCountText(int count) {
        // Shows the card count, with an "x" in front: 3 gives "x3".
        cardCountView.setVisibility(VISIBLE);
        cardCountView.setText("x" + count);
    }

    public final void setNotifyCount(int count) {
        // Integer.MAX_VALUE shows the infinity sign instead of a number.
        if (count == Integer.MAX_VALUE) {
            notifyCountView.setText("∞");
            return;
        }

        // Any other count is formatted with the add_n string resource.
        this.notifyCountView.setText(this.getContext().getString(R.string.add_n, new Object[]{count}));
    }

    // Plays the flash animation and runs the callback once all frames are shown.
    public final void playFlashAnimation(@Nullable Runnable onFinished) {
        Drawable drawable = this.flashView.getDrawable();
        Object animationCandidate = null;
        if (drawable instanceof AnimationDrawable) {
            animationCandidate = drawable;
        }

        AnimationDrawable animation = (AnimationDrawable) animationCandidate;
        if (animation != null) {
            int frameCount = animation.getNumberOfFrames();
            // The total time is the per-frame length resource times the frame count, e.g. 80 ms ×
            // 12 frames = 960 ms.
            int duration = this.getResources().getInteger(R.integer.notify_reward_flash_frame_length) * frameCount;
            animation.start();
            if (onFinished != null) {
                Handler handler = this.getHandler();
                // getHandler returns null while the view is not attached, and in that case the
                // callback is not run at all.
                if (handler != null) {
                    handler.postDelayed(onFinished, (long) duration);
                }
            }
        } else if (onFinished != null) {
            // Without an AnimationDrawable there is nothing to wait for, so the callback runs
            // synchronously.
            onFinished.run();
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
