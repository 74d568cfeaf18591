/*
 * Task-specific ErrorReportException that can be built with or without a message.
 */
package com.ixvonix.lib;

public final class TaskException extends ErrorReportException {
    public static final long serialVersionUID = 1L;

    public TaskException() {
    }

    public TaskException(String message) {
        super(message);
    }
}
