/*
 * Numbered enum of event types: getNumber returns 0 for EVENT_TYPE_UNKNOWN and 1 for
 * SESSION_START.
 */
package com.ixvonix.lib;

public enum EventType2 implements NumberedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);
    public final int number;

    private EventType2(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
