/*
 * Carries a device volume and a mute flag and delivers them to a listener chosen by eventType:
 * type 0 calls onDeviceVolumeChanged on a LegacyPlayer listener, and any other type passes them
 * with a Player listener to a library routine. As a LazyValue, get returns MediaView's result for
 * the same pair.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.nativead.view.MediaView;
import io.bidmachine.utils.lazy.LazyValue;

public final class DeviceVolumeEvent implements ListenerRegistry.EventListener2, ListenerSet.Event, LazyValue {
    public final int eventType;
    public final int volume;
    public final boolean muted;

    /**
     * Parameters come in the order volume, muted, type, which differs from the field order.
     */
    public DeviceVolumeEvent(int i, boolean z, int eventType) {
        this.eventType = eventType;
        this.volume = i;
        this.muted = z;
    }

    @Override
    public final void invoke(Object listener) {
        switch (eventType) {
            case 0:
                ((LegacyPlayer.Listener) listener).onDeviceVolumeChanged(this.volume, this.muted);
                break;
            default:
                io.bidmachine.media3.exoplayer.a.c.a(this.volume, this.muted, (Player.Listener) listener);
                break;
        }
    }

    @Override
    public final Object get() {
        return MediaView.a(this.volume, this.muted);
    }
}
