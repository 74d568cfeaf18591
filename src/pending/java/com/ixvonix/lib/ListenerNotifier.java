/*
 * Consumer that passes an EventListener to one of two static routines of
 * EventListenerNotifications, chosen by the kind given at construction.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;

public final class ListenerNotifier implements Consumer {
    public final int kind;
    public final EventListenerNotifications notifications;

    public ListenerNotifier(EventListenerNotifications eventListenerNotifications, int i) {
        this.kind = i;
        this.notifications = eventListenerNotifications;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // kind 0 selects g, and any other value, negative or positive, selects m. The argument
        // must be an EventListener, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                EventListenerNotifications.g(this.notifications, (EventListener) obj);
                return;
            default:
                EventListenerNotifications.m(this.notifications, (EventListener) obj);
                return;
        }
    }
}
