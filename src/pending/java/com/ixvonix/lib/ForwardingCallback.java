/*
 * Sits in front of an ad unit slot's listener. A failure goes first to the optional next callback
 * and then to the slot's listener. A success goes only to the slot's listener and skips next.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

public final class ForwardingCallback extends Loader.Callback2 {
    public final AdUnitLoader.AdUnitSlot target;
    public final Loader.Callback2 next;

    public ForwardingCallback(AdUnitLoader.AdUnitSlot target, Loader.Callback2 next) {
        this.target = target;
        this.next = next;
    }

    @Override
    public void onFailure(@Nullable String message) {
        if (this.next != null) {
            this.next.onFailure(message);
        }

        this.target.listener.onFailure(message);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        this.target.listener.onSuccess(result);
    }
}
