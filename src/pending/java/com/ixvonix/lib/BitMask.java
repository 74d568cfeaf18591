/*
 * Bit set with one bit per element of a serialization descriptor, held in firstWordBits for the
 * first 64 elements and in words for the rest. isOptional is kept for later checks. The
 * constructor sets the bits past the element count so that only real element positions start
 * clear.
 */
package com.ixvonix.lib;

import kotlinx.serialization.descriptors.SerialDescriptor;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BitMask {
    @Deprecated
    @NotNull
    public static final long[] EMPTY_BITS = new long[0];
    @NotNull
    public final SerialDescriptor descriptor;
    public long firstWordBits;
    @NotNull
    public final Function2<SerialDescriptor, Integer, Boolean> isOptional;
    @NotNull
    public final long[] words;

    public BitMask(@NotNull SerialDescriptor descriptor, @NotNull ReadIfAbsentRef readIfAbsent) {
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        this.descriptor = descriptor;
        this.isOptional = readIfAbsent;
        int elementCount = descriptor.e();
        // positions past the element count are pre-marked
        if (elementCount <= 64) {
            // With 3 elements, -1L << 3 leaves bits 0 to 2 clear and sets the rest. Exactly 64
            // elements needs 0, because a Java shift by 64 acts as a shift by 0.
            this.firstWordBits = elementCount == 64 ? 0L : -1L << elementCount;
            this.words = EMPTY_BITS;
            return;
        }
        this.firstWordBits = 0L;
        // With 130 elements, 129 >>> 6 gives 2 extra words covering bits 64 to 191. The remainder
        // is 2, so the last word keeps only its low 2 bits clear.
        long[] extraWords = new long[(elementCount - 1) >>> 6];
        int remainder = elementCount & 63;
        if (remainder != 0) {
            extraWords[extraWords.length - 1] = -1L << remainder;
        }
        this.words = extraWords;
    }
}
