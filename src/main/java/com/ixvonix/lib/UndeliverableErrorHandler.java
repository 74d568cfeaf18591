/*
 * Handles a throwable by logging it under the "Rx Undeliverable ex" tag, printing its stack trace
 * and passing it to ErrorReporter.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UndeliverableErrorHandler extends Lambda implements Function1 {
    public static final UndeliverableErrorHandler INSTANCE = new UndeliverableErrorHandler();

    public UndeliverableErrorHandler() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        AppLog.error("Rx Undeliverable ex", th.toString());
        th.printStackTrace();
        // A failure while reporting is only printed, so the report step never lets an exception
        // escape this handler.
        try {
            ErrorReporter.report(th);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
