/*
 * Listener whose invoke casts its argument to ListenerTarget for every kind and then returns; a
 * non-null argument of another type throws ClassCastException.
 */
package com.ixvonix.lib;

public final class SwitchCallback3 implements Invoker.EventListener2 {
    public final int kind;

    public SwitchCallback3(int kind, ListenerTarget.EventData eventData, boolean flag) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object obj) {
        switch (kind) {
            case 0:
                ListenerTarget listener = (ListenerTarget) obj;
                return;
            default:
                ListenerTarget listener2 = (ListenerTarget) obj;
                return;
        }
    }
}
