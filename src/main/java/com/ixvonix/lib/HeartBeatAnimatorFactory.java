package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the heartbeat of a native banner's button: the button grows to 110% and back twice, after
 * a pause of heartbeat seconds. AnimationHost.bindView starts it again when it ends, so it beats
 * until the banner is detached.
 */
public final class HeartBeatAnimatorFactory extends Lambda implements Function0 {
    public final AnimationHost host;

    public HeartBeatAnimatorFactory(AnimationHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Two beats share the 800 ms, each 1 → 1.1 → 1, so one beat takes 400 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 1.1F, 1.0F, 1.1F, 1.0F);
        animator.setDuration(800L);
        // heartbeat is in seconds: 3 gives a 3000 ms pause before each run.
        animator.setStartDelay(this.host.getHeartbeat() * 1000L);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Read on every frame. While no button is bound, the frame is skipped.
                View button = HeartBeatAnimatorFactory.this.host.buttonView;
                if (button != null) {
                    float scale = ((Float) animation.getAnimatedValue()).floatValue();
                    button.setScaleX(scale);
                    button.setScaleY(scale);
                }
            }
        });
        return animator;
    }
}
