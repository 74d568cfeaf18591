/*
 * Adapts a Consumer of reward event listeners to one of two static notification methods on a fixed
 * RewardedAdEventListenerNotifications. The kind fixed at construction picks the method.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

public final class RewardedEventNotifier implements Consumer {
    public final RewardedAdEventListenerNotifications notifications;
    public final int kind;

    public RewardedEventNotifier(RewardedAdEventListenerNotifications rewardedAdEventListenerNotifications, int i) {
        this.kind = i;
        this.notifications = rewardedAdEventListenerNotifications;
    }

    @Override
    public final void accept(Object obj) {
        // Only kind 0 routes to i; every other value routes to a. The object accepted must be an
        // EventListener, or the cast throws.
        switch (this.kind) {
            case 0:
                RewardedAdEventListenerNotifications.i(this.notifications, (EventListener) obj);
                return;
            default:
                RewardedAdEventListenerNotifications.a(this.notifications, (EventListener) obj);
                return;
        }
    }
}
