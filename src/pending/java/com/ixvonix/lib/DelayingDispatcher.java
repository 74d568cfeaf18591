/*
 * Gives subclasses c0 by forwarding its time, block and third argument unchanged to do0.a.a and
 * returning that result.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public abstract class DelayingDispatcher extends be2 implements do0 {
    @Override
    @NotNull
    public yt0 c0(
            long timeMillis,
            @NotNull Runnable block,
            @NotNull tb0 cause) {
        return do0.a.a(timeMillis, block, cause);
    }
}
