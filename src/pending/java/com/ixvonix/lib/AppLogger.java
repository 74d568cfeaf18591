/*
 * The static debug and warn methods forward to the printer held by the single shared instance.
 * Until logger is set, every call is silently dropped.
 */
package com.ixvonix.lib;

public final class AppLogger {
    public static final AppLogger instance = new AppLogger();
    /**
     * Null by default; assigning a printer turns logging on for both methods.
     */
    public LogPrinter logger;

    public static void debug(String str, Object... objArr) {
        LogPrinter printer = instance.logger;
        if (printer != null) {
            printer.d(str, objArr);
        }
    }

    public static void warn(String str, Object... objArr) {
        LogPrinter printer = instance.logger;
        if (printer != null) {
            printer.w(str, objArr);
        }
    }
}
