/*
 * Zero-argument lambda that returns the shellCount live data of the shared ShellCountStore holder,
 * so it can serve as a lazy initializer.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShellCountSource extends Lambda implements Function0 {
    /**
     * A single shared instance, since the lambda holds no state.
     */
    public static final ShellCountSource INSTANCE = new ShellCountSource();

    @Override
    public final Object invoke() {
        return ShellCountStore.instance.getValue().shellCount;
    }

    public ShellCountSource() {
        super(0);
    }
}
