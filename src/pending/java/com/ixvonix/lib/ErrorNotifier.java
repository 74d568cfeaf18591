/*
 * Consumer built with a notifications object and an error, which passes both, together with each
 * listener it accepts, to EventListenerNotifications.i.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;

public final class ErrorNotifier implements Consumer {
    public final EventListenerNotifications notifications;
    public final Throwable error;

    @Override
    public final void accept(Object listener) {
        EventListenerNotifications notifications = this.notifications;
        Throwable error = this.error;
        // The accepted object must be an EventListener, or the cast throws ClassCastException.
        EventListenerNotifications.i((EventListener)listener, notifications, error);
    }

    public ErrorNotifier(EventListenerNotifications notifications, Throwable error) {
        this.notifications = notifications;
        this.error = error;
    }
}
