/*
 * Logging contract with three levels, each taking a message string plus any extra arguments.
 */
package com.ixvonix.lib;

public interface Logger4 {

    void debug(String message, Object... args);

    void info(String message, Object... args);

    void warn(String message, Object... args);
}
