package com.ixvonix.lib;

import android.util.SparseIntArray;

/**
 * Shared zero-argument factory; each invoke returns a new, empty SparseIntArray.
 */
public final class SparseIntArrayFactory extends FunctionBase implements ComposeNodeFactory {
    public static final SparseIntArrayFactory INSTANCE = new SparseIntArrayFactory();

    public SparseIntArrayFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SparseIntArray();
    }
}
