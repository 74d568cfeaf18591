/*
 * Strategy contract turning an observable integer state into an ItemFlow of LoadCommand, with
 * Defaults providing two shared strategy instances.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface LoadStrategy {
    @NotNull
    ItemFlow<LoadCommand> loadItems(@NotNull ObservableValue<Integer> state);

    public static final class Defaults {

        @NotNull
        public static final EagerStrategy firstProvider = new EagerStrategy();
        @NotNull
        public static final LazyStrategy secondProvider = new LazyStrategy();

        /**
         * Each call returns a new TimedStrategy built with 0 and Long.MAX_VALUE.
         */
        public static TimedStrategy createRange() {
            return new TimedStrategy(0L, Long.MAX_VALUE);
        }
    }
}
