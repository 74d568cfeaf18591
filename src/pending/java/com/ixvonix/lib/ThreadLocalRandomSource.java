/*
 * Implements RandomSource by delegating every call to the calling thread's ThreadLocalRandom, so
 * no instance state is shared between threads. Ranges follow ThreadLocalRandom: the origin is
 * inclusive and the bound exclusive, and an empty range or a non-positive single bound throws
 * IllegalArgumentException.
 */
package com.ixvonix.lib;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomSource {

    @Override
    public final int nextInt(int origin, int bound) {
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public final long nextLong(long bound) {
        return ThreadLocalRandom.current().nextLong(bound);
    }

    @Override
    public final long nextLong(long origin, long bound) {
        return ThreadLocalRandom.current().nextLong(origin, bound);
    }

    @Override
    @NotNull
    public final Random getRandom() {
        // Returns the current thread's instance, which should not be handed to another thread.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}
