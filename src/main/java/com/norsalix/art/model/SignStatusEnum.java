/*
 * Three sign statuses, each carrying a fixed integer code 0, 1 or 2 that getValue returns.
 */
package com.norsalix.art.model;

public enum SignStatusEnum {
    SIGN_STATUS_DISABLE(0),
    SIGN_STATUS_ENABLED(1),
    SIGN_STATUS_SIGNED(2);

    private final int value;

    SignStatusEnum(int i) {
        value = i;
    }

    public final int getValue() {
        return value;
    }
}
