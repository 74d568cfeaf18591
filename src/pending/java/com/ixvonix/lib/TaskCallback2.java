/*
 * Callback to flush, expose AdRequestConfig state and report timed TaskEvent.Kind events.
 */
package com.ixvonix.lib;

public interface TaskCallback2 {
    void flush();

    AdRequestConfig getState();

    void report(long time, TaskEvent.Kind kind, String message);
}
