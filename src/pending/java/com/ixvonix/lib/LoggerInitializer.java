/*
 * Builds the logger named after LoggerOwner when the lazy holder first asks for it. When
 * LoggerFactoryUtil.detectLoggerNameMismatch is on, it finds the class that called LoggerUtil in a
 * class context and reports a mismatch if that class differs from LoggerOwner. The
 * CallerContextManager is cached in LoggerUtil's static fields, and only one attempt to create it
 * is made.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoggerInitializer extends Lambda implements Function0 {

    public static final LoggerInitializer instance = new LoggerInitializer();

    public LoggerInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        NamedLogger logger = LoggerFactoryUtil.getLogger(LoggerOwner.class.getName());
        // Optionally warn when the calling class differs from the class the logger is named after
        if (LoggerFactoryUtil.detectLoggerNameMismatch) {
            LoggerUtil.CallerContextManager manager = LoggerUtil.securityManager;
            Class callerClass = null;
            if (manager == null) {
                if (LoggerUtil.securityManagerCreationAttempted) {
                    manager = null;
                } else {
                    manager = null;
                    try {
                        manager = new LoggerUtil.CallerContextManager();
                    } catch (SecurityException e) {
                        // caller detection is skipped when a security manager cannot be created
                    }
                    LoggerUtil.securityManager = manager;
                    // The flag is set even when construction threw, so a SecurityException is not
                    // retried and caller detection stays off for later calls.
                    LoggerUtil.securityManagerCreationAttempted = true;
                }
            }
            if (manager != null) {
                Class[] classContext = manager.getClassContext();
                String name = LoggerUtil.class.getName();
                int index;
                // Walks to the first LoggerUtil entry and takes the class two entries later as the
                // caller. For example, LoggerUtil at index 1 gives the caller at index 3. A
                // context with fewer than index + 3 entries throws.
                for (index = 0; index < classContext.length && !name.equals(classContext[index].getName()); index++) {}
                int callerIndex;
                if (index >= classContext.length || (callerIndex = index + 2) >= classContext.length) {
                    throw new IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen");
                }
                callerClass = classContext[callerIndex];
            }
            // No report is made when no caller was found, or when LoggerOwner is the caller's
            // class or a subclass of it.
            if (callerClass != null && !callerClass.isAssignableFrom(LoggerOwner.class)) {
                LoggerUtil.report(String.format("Detected logger name mismatch. Given name: \"%s\"; computed name: \"%s\".",
                        logger.getName(), callerClass.getName()));
                LoggerUtil.report("See http://www.slf4j.org/codes.html#loggerNameMismatch for an explanation");
            }
        }
        return logger;
    }
}
