/*
 * Tests a throwable by passing it through mapper and then applying the inherited test, which is
 * configured by the negate flag.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;

public final class MappedThrowablePredicate extends ByteChannelSource {

    public final Function1<Throwable, Throwable> mapper;

    public MappedThrowablePredicate(SocketTimeoutMapper mapper, boolean negate) {
        super(negate);
        this.mapper = mapper;
    }

    @Override
    public final boolean test(@Nullable Throwable throwable) {
        return super.test(mapper.invoke(throwable));
    }
}
