/*
 * Prepares the given channel before holding it, then reads its info once. A null channel fails the
 * check before prepare runs.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelHolder {

    @NotNull
    public Channel channel;

    public ChannelHolder(@NotNull Channel channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");

        channel.prepare();
        this.channel = channel;

        ChannelInfo info = this.channel.getInfo().info;
    }
}
