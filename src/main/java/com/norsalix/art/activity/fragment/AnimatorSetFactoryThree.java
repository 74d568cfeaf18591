package com.norsalix.art.activity.fragment;

import android.animation.AnimatorSet;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;

/**
 * Zero-argument factory; every call gives a new AnimatorSet, so callers never share one instance.
 */
public final class AnimatorSetFactoryThree extends FunctionBase implements ComposeNodeFactory {
    public static final AnimatorSetFactoryThree INSTANCE = new AnimatorSetFactoryThree();

    @Override
    public final Object invoke() {
        return new AnimatorSet();
    }

    public AnimatorSetFactoryThree() {
        super(0);
    }
}
