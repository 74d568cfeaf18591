/*
 * Holds a single static Logger4 named with this class's simple name, plus an abstract LogWriter
 * that takes a priority, tag and message.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class LogHolder {
    @NotNull
    public static final Logger4 log;

    static {
        String simpleName = LogHolder.class.getSimpleName();
        log = new Logger4(simpleName);
    }

    public static abstract class LogWriter {
        public abstract void log(int priority, @NotNull String tag, @NotNull String message);
    }
}
