/*
 * Base for a component that turns an array of sources and a track group array into a result
 * through execute, with state and configuration hooks that do nothing by default. It holds two
 * nullable references that reset clears; subclasses overriding reset must call super so both are
 * cleared.
 */
package com.ixvonix.lib;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

public abstract class AbstractConnector {
    @Nullable
    public Callback2 id;
    @Nullable
    public BandwidthTracker callback;

    /**
     * Returns the shared DEFAULT parameters unless a subclass overrides it.
     */
    public TrackSelectionParameters2 getState() {
        return TrackSelectionParameters2.DEFAULT;
    }

    public abstract TrackSelectionResult execute(AdaptationSource[] var1, TrackGroupArray var2) throws PlayerException;

    public void onStateChanged(TrackSelectionParameters2 var1) {
    }

    public void onConfigure(AudioSettings settings) {
    }

    @CallSuper
    public void reset() {
        this.id = null;
        this.callback = null;
    }

    public abstract void send(@Nullable Object var1);

    public interface Callback2 {
    }
}
