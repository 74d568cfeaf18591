/*
 * Builds a channel from a capacity and an overflow policy, with i2 as a bitmask of arguments to
 * default: bit 1 replaces the capacity with 0 and bit 2 replaces the policy with SUSPEND. SUSPEND
 * gives a BufferedChannelImpl and other policies an OverflowChannelImpl, except that capacity -1
 * yields a size-1 DROP_OLDEST channel and Integer.MAX_VALUE always gives a BufferedChannelImpl.
 */
package com.ixvonix.lib;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelFactory {
    public static BufferedChannelImpl createChannel(int i, BufferOverflow bufferOverflow, int i2) {
        int i3;
        if ((i2 & 1) != 0) {
            i3 = 0;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        // For example, createChannel(-2, DROP_LATEST, 0) returns OverflowChannelImpl(1,
        // DROP_LATEST), while createChannel(7, DROP_LATEST, 3) defaults to 0 and SUSPEND and
        // returns BufferedChannelImpl(0).
        if (i3 == -2) {
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                return new BufferedChannelImpl(ChannelConstants.Defaults.defaultCapacity, null);
            }
            return new OverflowChannelImpl(1, bufferOverflow, null);
        } else if (i3 == -1) {
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                return new OverflowChannelImpl(1, BufferOverflow.DROP_OLDEST, null);
            }
            throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow".toString());
        } else if (i3 == 0) {
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                return new BufferedChannelImpl(0, null);
            }
            return new OverflowChannelImpl(1, bufferOverflow, null);
        } else if (i3 != Integer.MAX_VALUE) {
            if (bufferOverflow == BufferOverflow.SUSPEND) {
                return new BufferedChannelImpl(i3, null);
            }
            return new OverflowChannelImpl(i3, bufferOverflow, null);
        } else {
            return new BufferedChannelImpl(Integer.MAX_VALUE, null);
        }
    }
}
