/*
 * Three progress states, from not begun through processing to done.
 */
package com.norsalix.art.model;

public enum ExecuteStatus {

    None,

    Processing,

    Done
}
