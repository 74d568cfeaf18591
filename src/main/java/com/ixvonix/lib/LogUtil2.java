/*
 * Static helpers that write diagnostics to standard error, with single messages prefixed "SLF4J:
 * ". It also holds a SecurityManager subclass that opens up the protected call-stack query.
 */
package com.ixvonix.lib;

public final class LogUtil2 {
    public static ClassContextSecurityManager securityManager;
    public static boolean initialized;

    public static final void logMessage(String message) {
        System.err.println("SLF4J: " + message);
    }

    public static final void logException(String message, Throwable throwable) {
        System.err.println(message);
        System.err.println("Reported exception:");
        // printStackTrace with no argument also writes to System.err, so the label and the trace
        // end up on the same stream.
        throwable.printStackTrace();
    }

    public static final class ClassContextSecurityManager extends SecurityManager {
        /**
         * Widens the protected getClassContext to public so callers can read the classes on the
         * current call stack.
         */
        @Override
        public final Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }
}
