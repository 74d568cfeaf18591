package com.ixvonix.lib;

import android.content.Context;

import io.bidmachine.media3.exoplayer.ExoPlayer;

/**
 * Provider whose variant picks what it builds: 0 gives the shared network speed tracker, and any
 * other value gives a new player builder.
 */
public final class PlayerServiceFactory implements re4 {
    public final int variant;
    public final Context context;

    /**
     * Arguments come context first, variant second, the reverse of the field order.
     */
    public PlayerServiceFactory(Context context, int i) {
        this.variant = i;
        this.context = context;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                Context context = this.context;
                ArrayBackedImmutableList defaultEstimates = NetworkSpeedTracker.DEFAULT_ESTIMATES;
                NetworkSpeedTracker networkSpeedTracker;
                // The tracker is created at most once for the process, under a class lock, and
                // every later call returns the same instance.
                synchronized (NetworkSpeedTracker.class) {
                    if (NetworkSpeedTracker.instance == null) {
                        NetworkSpeedTracker.Builder builder = new NetworkSpeedTracker.Builder(context);
                        // Only the context comes from this factory; the other arguments are
                        // whatever the new builder holds.
                        NetworkSpeedTracker.instance = new NetworkSpeedTracker(builder.context, builder.initialEstimates, builder.maxWeight, builder.clock, builder.resetOnNetworkChange);
                    }
                    // The instance is read inside the lock, so a caller never sees it before
                    // construction finishes.
                    networkSpeedTracker = NetworkSpeedTracker.instance;
                }
                return networkSpeedTracker;
            default:
                // Unlike case 0, each call here builds a new object.
                return ExoPlayer.Builder.a(this.context);
        }
    }
}
