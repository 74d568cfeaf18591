/*
 * Logging environments, each carrying a fixed integer code that getNumber returns, from 0 for
 * unknown to 3 for production.
 */
package com.ixvonix.lib;

public enum LogEnvironment
        implements NumberedEnum {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    private LogEnvironment(int i) {
        value = i;
    }

    @Override
    public final int getNumber() {
        return value;
    }

    public final int value;
}
