/*
 * Zero-argument Kotlin function whose every invoke returns a new, empty SparseIntArray; super(0)
 * declares arity zero and INSTANCE is the shared instance.
 */
package com.ixvonix.lib;

import android.util.SparseIntArray;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SparseIntArrayFactory extends Lambda implements Function0 {
    public static final SparseIntArrayFactory INSTANCE = new SparseIntArrayFactory();

    public SparseIntArrayFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SparseIntArray();
    }
}
