/*
 * Supplies, as a Kotlin no-argument function, a new scale animation that shrinks a view to 90%
 * about its centre over 500 ms and grows it back, repeating forever. SignInAdapter uses it lazily
 * for the reward icons.
 */
package com.ixvonix.lib;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IconPulseFactory extends Lambda implements Function0 {

    public static final IconPulseFactory INSTANCE = new IconPulseFactory();

    @Override
    public final Object invoke() {
        Animation animation = new ScaleAnimation(1, 0.9F, 1, 0.9F, 1, 0.5F, 1, 0.5F);
        animation.setDuration(500L);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }

    /**
     * Arity 0 matches Function0's no-argument invoke.
     */
    public IconPulseFactory() {
        super(0);
    }
}
