/*
 * Serves as both a media3 listener event and a mapper, keyed by a mode number. invoke passes the
 * mode and the argument, cast to Player.Listener, to exoplayer.a.p. apply returns a MappedItem
 * unchanged for mode 0 and otherwise converts a Bundleable to a Bundle.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.Bundleable;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;

public final class PlayerEvent implements ListenerSet.Event, Mapper2 {
    public final int mode;

    public PlayerEvent(int mode) {
        this.mode = mode;
    }

    @Override
    public void invoke(Object object) {
        io.bidmachine.media3.exoplayer.a.p(mode, (Player.Listener)object);
    }

    @Override
    public Object apply(Object object) {
        switch (mode) {
            case 0: {
                return ((MappedItem)object);
            }
        }
        // Every mode but 0 ends here, so the object must be Bundleable or the cast throws.
        return ((Bundleable)object).toBundle();
    }
}
