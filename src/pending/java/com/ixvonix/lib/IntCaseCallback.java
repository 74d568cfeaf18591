/*
 * Event listener that only casts each target to ListenerTarget; kind chooses between two branches
 * that act alike.
 */
package com.ixvonix.lib;

public final class IntCaseCallback implements Invoker.EventListener2 {

    public final int kind;

    public IntCaseCallback(ListenerTarget.Listener listener, LoadInfo loadInfo, MediaInfo mediaInfo, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object target) {
        // Both callbacks have empty bodies; only the target is checked.
        switch (kind) {
            // In either branch, a target that is not a ListenerTarget throws ClassCastException.
            case 0:
                ((ListenerTarget) target).getClass();
                break;
            default:
                ((ListenerTarget) target).getClass();
        }
    }
}
