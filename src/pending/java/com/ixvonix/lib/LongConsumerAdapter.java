/*
 * Adapts a generic Consumer to the SDK's primitive LongConsumer interface.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.LongConsumer;
import com.smaato.sdk.core.util.fi.Consumer;

public final class LongConsumerAdapter implements LongConsumer {
    public final Consumer consumer;

    public LongConsumerAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(long j) {
        // The long is autoboxed to a Long before the generic consumer receives it.
        this.consumer.accept(j);
    }
}
