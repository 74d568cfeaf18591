/*
 * A listener tied to one Session. On start it removes that session's entry from EventTracker and
 * copies the SDK's latest data and config onto it; on stop it removes the entry for
 * Session.current.
 */
package com.ixvonix.lib;

public final class CacheCleanupCallback implements EventTracker.Listener {
    public final Session owner;

    public CacheCleanupCallback(Session owner) {
        this.owner = owner;
    }

    @Override
    public final void onStart() {
        EventTracker.instance.sessions.remove(this.owner.sessionId);
        this.owner.latestData = EventTracker.instance.singularSdk.getLatestData();
        this.owner.latestConfig = EventTracker.instance.singularSdk.getLatestConfig();
    }

    @Override
    public final void onStop() {
        // This uses Session.current rather than owner, so it removes whichever session is current
        // when onStop runs.
        EventTracker.instance.sessions.remove(Session.current.sessionId);
    }
}
