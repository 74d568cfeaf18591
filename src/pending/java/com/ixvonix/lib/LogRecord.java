package com.ixvonix.lib;

/**
 * Holds one mutable config reference and has no behaviour of its own.
 */
public final class LogRecord implements ConfigSource {

    public LogSource config;

}
