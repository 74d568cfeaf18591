package com.norsalix.art.activity.fragment;

import android.animation.AnimatorSet;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;

/**
 * Zero-argument factory; every call gives a new AnimatorSet, so callers never share one.
 */
public final class AnimatorSetFactoryTwo extends FunctionBase implements ComposeNodeFactory {
    public static final AnimatorSetFactoryTwo INSTANCE = new AnimatorSetFactoryTwo();

    @Override
    public final Object invoke() {
        return new AnimatorSet();
    }

    public AnimatorSetFactoryTwo() {
        super(0);
    }
}
