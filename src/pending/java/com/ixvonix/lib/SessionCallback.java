/*
 * Session.Callback implementation that only keeps the SessionTarget it was built with.
 */
package com.ixvonix.lib;

public final class SessionCallback implements Session.Callback {

    public final SessionTarget target;

    public SessionCallback(SessionTarget target) {
        this.target = target;
    }
}
