/*
 * Function reference to SemaphoreHelpers.createSegment. invoke takes a long id and the previous
 * SemaphoreSegment, and returns a new segment built from them with 0 as the third argument.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SegmentFactory extends FunctionReferenceImpl implements Function2 {
    public static final SegmentFactory INSTANCE = new SegmentFactory();

    public SegmentFactory() {
        super(2, SemaphoreHelpers.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The id arrives boxed as a Number and is read with longValue, so any Number type is
        // accepted.
        long longValue = ((Number) obj).longValue();
        SemaphoreSegment previous = (SemaphoreSegment) obj2;
        int i = SemaphoreHelpers.segmentSize;
        return new SemaphoreSegment(longValue, previous, 0);
    }
}
