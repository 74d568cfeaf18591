/*
 * Declares a channel that can both send and receive, plus a shared Defaults holder exposed as
 * Companion; its DEFAULT_BUFFER is read once, when Defaults is initialized.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface Channel<E> extends SendChannel<E>, ReceiveChannel<E> {

    final class Defaults {
        public static final Channel.Defaults INSTANCE = new Channel.Defaults();
        // read from a system property, default 64, bounded to 1..2147483646
        public static final int DEFAULT_BUFFER = (int) ActivityUtils.getLongProperty(64, 1, 2147483646, "kotlinx.coroutines.channels.defaultBuffer");
    }


  @NotNull
  Channel.Defaults Companion = Channel.Defaults.INSTANCE;

}
