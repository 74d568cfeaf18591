/*
 * Receives one TaskItem result; implementations may throw any exception.
 */
package com.ixvonix.lib;

public interface ResultCallback {
    void onResult(TaskHolder.TaskItem taskItem) throws Exception;
}
