/*
 * Forwards destroy() to an optional delegate and does nothing when none was given; the owner is
 * stored but not used when destroying.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChainedDestroyable implements Destroyable {
    @NotNull public final Content owner;
    @Nullable public final Destroyable delegate;

    public ChainedDestroyable(@NotNull Content owner, @Nullable DestroyableHost.Child delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public final void destroy() {
        // Reads the delegate into a local before the null check and then destroys it once.
        Destroyable current = delegate;
        if (current != null) {
            current.destroy();
        }
    }
}
