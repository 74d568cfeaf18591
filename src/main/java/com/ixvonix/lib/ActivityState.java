/*
 * Names two states, Idle and Busy, with no data or behavior attached.
 */
package com.ixvonix.lib;

public enum ActivityState {
    Idle,
    Busy
}
