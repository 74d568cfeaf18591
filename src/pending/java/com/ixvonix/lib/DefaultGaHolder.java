/*
 * Concrete BaseGaHolder with only an empty constructor.
 */
package com.ixvonix.lib;

public final class DefaultGaHolder extends BaseGaHolder {
    public DefaultGaHolder() {
    }
}
