/*
 * Presents one PlaybackControl over two clocks: a StandaloneClock built from the given
 * HandlerClock, and an optional renderer clock. New playback parameters go first to the renderer
 * clock when one is set, and the value it reports back is then stored in the standalone clock.
 * Parameter reads prefer the renderer clock, while position comes from whichever clock
 * useStandaloneClock picks.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class PlaybackClockSync implements PlaybackControl {

    public interface Provider {
    }

    public final StandaloneClock standaloneClock;

    public final Provider owner;

    @Nullable
    public PlaybackControl rendererClock;

    public boolean rendererClockEnabled;
    /**
     * Starts true, so position comes from the standalone clock until this is cleared; before
     * clearing it, rendererClock must be set, because getPositionUs then reads it directly.
     */
    public boolean useStandaloneClock;

    public PlaybackClockSync(Provider owner, HandlerClock clock) {
        this.owner = owner;
        this.standaloneClock = new StandaloneClock(clock);
        this.useStandaloneClock = true;
    }

    @Nullable
    public PlaybackRenderer overrideParameters;

    @Override
    public final void setPlaybackParameters(p93 playbackParameters) {
        if (rendererClock != null) {
            this.rendererClock.setPlaybackParameters(playbackParameters);
            // The standalone clock stores the value read back from the renderer clock, not the
            // requested one.
            playbackParameters = this.rendererClock.getPlaybackParameters();
        }
        this.standaloneClock.setPlaybackParameters(playbackParameters);
    }

    @Override
    public final p93 getPlaybackParameters() {
        // With no renderer clock, the standalone clock's stored parameters are returned.
        return rendererClock != null ? rendererClock.getPlaybackParameters() : this.standaloneClock.playbackParameters;
    }

    @Override
    public final long getPositionUs() {
        return this.useStandaloneClock ? this.standaloneClock.getPositionUs() : rendererClock.getPositionUs();
    }
}
