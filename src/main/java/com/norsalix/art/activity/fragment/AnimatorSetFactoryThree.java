/*
 * Supplies a new AnimatorSet on every invoke; INSTANCE is shared because the function holds no
 * state.
 */
package com.norsalix.art.activity.fragment;

import android.animation.AnimatorSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnimatorSetFactoryThree extends Lambda implements Function0 {
    public static final AnimatorSetFactoryThree INSTANCE = new AnimatorSetFactoryThree();

    @Override
    public final Object invoke() {
        return new AnimatorSet();
    }

    public AnimatorSetFactoryThree() {
        // Arity 0 passed to Lambda matches Function0.
        super(0);
    }
}
