/*
 * Hands every send call to the executor as a ScheduleTask and returns without waiting. The task
 * carries this sender, the two callbacks, the headers and the value 1. The transport, store, retry
 * policy and runner are fixed at construction and reach the task only through the sender
 * reference.
 */
package com.ixvonix.lib;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class MessageSender implements Sender {

    public static final Logger LOGGER = Logger.getLogger(CctTransportFactory.class.getName());
    public final Executor executor;
    public final zi transport;
    public final MessageStore clock;
    public final RetryPolicy2 retryPolicy;
    public final BlockingRunner listenerRegistry;

    public MessageSender(
            Executor executor,
            zi transport,
            MessageStore clock,
            RetryPolicy2 retryPolicy,
            BlockingRunner listenerRegistry) {
        this.executor = executor;
        this.transport = transport;
        this.clock = clock;
        this.retryPolicy = retryPolicy;
        this.listenerRegistry = listenerRegistry;
    }

    @Override
    public final void send(final ErrorCallback transportContext,final Headers event,final Callback2 transportLogger) {
        // The task receives the callbacks in a different order from send: transportLogger comes
        // before transportContext.
        executor.execute(new ScheduleTask(this, transportLogger, transportContext, event, 1));
    }

 }
