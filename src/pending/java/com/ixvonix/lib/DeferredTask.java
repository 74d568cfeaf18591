/*
 * Wraps one of two deferred jobs in a Runnable, chosen by which constructor set kind. Kind 0
 * passes the payload and timestamp to a static method on the source object. Kind 1 submits a
 * MessageLogTask carrying the logger, time and message to the logger's background worker.
 */
package com.ixvonix.lib;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final long timestamp;
    public final Object payload;
    public final Object target;

    public DeferredTask(MessageLogger logger, long time, String message) {
        this.kind = 1;
        this.target = logger;
        this.timestamp = time;
        this.payload = message;
    }

    public DeferredTask(com.applovin.impl.wq.a source, Object value, long time) {
        this.kind = 0;
        this.target = source;
        this.payload = value;
        this.timestamp = time;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.wq.a.d((com.applovin.impl.wq.a) this.target, this.payload, this.timestamp);
                return;
            // Any kind other than 0 takes this branch; the constructors set only 0 or 1.
            default:
                MessageLogger logger = (MessageLogger) this.target;
                long time = this.timestamp;
                String message = (String) this.payload;
                logger.workers.background.submit(new MessageLogTask(logger, time, message));
                return;
        }
    }
}
