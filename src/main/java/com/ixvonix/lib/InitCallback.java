/*
 * Callback contract for registering with a ViewStackManager, plus a constant count of 0 and a
 * shared, mutable static counter.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface InitCallback {
    int DEFAULT_COUNT = defaultCount();

    static int defaultCount() {
        return 0;
    }

    void register(@NotNull ViewStackManager dispatcher);

    final class Holder {
        public static int counter;
    }
}
