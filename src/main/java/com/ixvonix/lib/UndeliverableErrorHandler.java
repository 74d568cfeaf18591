package com.ixvonix.lib;

public final class UndeliverableErrorHandler extends LambdaBase implements Callback4 {
    public static final UndeliverableErrorHandler INSTANCE = new UndeliverableErrorHandler();

    public UndeliverableErrorHandler() {
        super(1);
    }

    /**
     * Logs, prints and reports the error, and a failure while reporting is printed without being
     * rethrown.
     */
    @Override // com.ixvonix.lib.Callback4
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        AppLog.logError("Rx Undeliverable ex", th.toString());
        th.printStackTrace();
        try {
            ErrorReporter.report(th);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
