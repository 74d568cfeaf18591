/*
 * Three task statuses, each carrying a fixed integer code from 0 to 2 that getValue returns.
 */
package com.norsalix.art.model;

public enum TaskStatusEnum {

    TASK_STATUS_DEFAULT(0),
    TASK_STATUS_WAIT_RECEIVE(1),
    TASK_STATUS_COMPLETED(2);

    private final int value;

    TaskStatusEnum(int i) {
        value = i;
    }

    public final int getValue() {
        return value;
    }

}
