/*
 * Supplies the calling thread's own Random through RandomThreadLocal, so threads do not share one
 * generator.
 */
package com.ixvonix.lib;

import java.util.Random;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends RandomSource {
    @NotNull
    public final RandomThreadLocal randomHolder = new RandomThreadLocal();

    @Override
    @NotNull
    public final Random getRandom() {
        Object obj = this.randomHolder.get();
        // The thread-local value is null-checked before the cast, so a null would fail here rather
        // than in the caller.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
