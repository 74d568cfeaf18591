/*
 * Event that delivers a position discontinuity, with its old position, new position and reason, to
 * each listener of either listener-set type. In mode 0 the values are treated as PlayerCompat
 * types, and both onPositionDiscontinuity overloads are called. Any other mode hands the values to
 * the static io.bidmachine.media3.exoplayer.a.n instead.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;

public final class PositionChangeListener implements ListenerSetCompat.Event, ListenerSet.Event {
    public final int mode;
    public final Object newPosition;
    public final Object oldPosition;
    public final int reason;

    /**
     * The argument order (reason, old, new, mode) differs from the order the fields are assigned,
     * so callers must follow this signature.
     */
    public PositionChangeListener(int reason, Object oldPosition, Object newPosition, int mode) {
        this.mode = mode;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object object) {
        switch (this.mode) {
            case 0:
                PlayerCompat.PositionInfo oldInfo = (PlayerCompat.PositionInfo) this.oldPosition;
                PlayerCompat.PositionInfo newInfo = (PlayerCompat.PositionInfo) this.newPosition;
                PlayerCompat.Listener listener = (PlayerCompat.Listener) object;
                // The reason-only overload is called first, so a listener sees it before the
                // overload that carries both positions.
                listener.onPositionDiscontinuity(this.reason);
                listener.onPositionDiscontinuity(oldInfo, newInfo, this.reason);
                return;
            default:
                // The positions and listener must be media3 Player types here, or the casts throw
                // ClassCastException.
                io.bidmachine.media3.exoplayer.a.n(this.reason, (Player.PositionInfo) this.oldPosition,
                        (Player.PositionInfo) this.newPosition, (Player.Listener) object);
                return;
        }
    }
}
