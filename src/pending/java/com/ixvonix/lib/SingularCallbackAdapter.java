/*
 * Forwards an EventQueue listener outcome to EventTracker.init, passing along the sender queue,
 * the receiver queue and the stored init callback unchanged.
 */
package com.ixvonix.lib;

public final class SingularCallbackAdapter implements EventQueue.Listener {
    public final EventQueue sender;
    public final EventTracker.InitParams callback;
    public final EventQueue receiver;

    public SingularCallbackAdapter(SenderEventQueue sender, ReceiverEventQueue receiver, TrackerInitCallback callback) {
        this.sender = sender;
        this.receiver = receiver;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(com.singular.sdk.internal.a singularErrorInfo) {
        EventTracker.init(this.sender, this.receiver, singularErrorInfo, this.callback);
    }

    @Override
    public final void onError() {
        // On error, init receives null where onSuccess would pass its info object.
        EventTracker.init(this.sender, this.receiver, null, this.callback);
    }
}
