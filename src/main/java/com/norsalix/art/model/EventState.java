/*
 * Lists the three lifecycle states an event moves through.
 */
package com.norsalix.art.model;

public enum EventState {
    NOT_START,
    IN_PROGRESS,
    END
}
