package com.ixvonix.lib;

/**
 * Holds one mutable config reference and has no behaviour of its own.
 */
public final class LogRecord implements ConfigSource {

    public LogSource config;
    // The logged text, when it was logged and the name of the thread that logged it.
    public String message;
    public long timeStamp;
    public String threadName;

}
