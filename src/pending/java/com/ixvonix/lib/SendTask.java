/*
 * Packs four arguments and an integer kind into one Runnable. run picks the call by kind and casts
 * each field to that call's parameter type, so the fields must match the kind or run fails with
 * ClassCastException. Kinds 0 and 2, and every other value, forward the fields to static calls;
 * kind 1 schedules a transport event inline.
 */
package com.ixvonix.lib;

import android.util.Pair;

import io.bidmachine.media3.exoplayer.MediaSourceList;
import io.bidmachine.media3.exoplayer.source.LoadEventInfo;
import io.bidmachine.media3.exoplayer.source.MediaLoadData;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.MediaSourceEventListener;

import java.util.logging.Logger;

public final class SendTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SendTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.v.a((com.applovin.impl.v) this.first, (com.applovin.impl.v.b) this.second, (String) this.third, (String) this.fourth);
                break;
            case 1:
                MessageSender messageSender = (MessageSender) this.first;
                TransportContext context = (TransportContext) this.second;
                ScheduleCallback callback = (ScheduleCallback) this.third;
                TransportEvent event = (TransportEvent) this.fourth;
                Logger logger = MessageSender.LOGGER;
                messageSender.getClass();
                // Looks up the backend named by the context; an unregistered name is logged and
                // reported to the callback as IllegalArgumentException, without throwing.
                try {
                    ResponseFactory transportRuntime = messageSender.transport.get(context.getBackendName());
                    if (transportRuntime == null) {
                        String message = String.format("Transport backend '%s' is not registered", context.getBackendName());
                        MessageSender.LOGGER.warning(message);
                        callback.onError(new IllegalArgumentException(message));
                        return;
                    }
                    BackendRequest request = transportRuntime.createCall(event);
                    // The EventTask is only handed to listenerRegistry.execute here; the callback
                    // gets a null error right afterwards, without waiting for that task.
                    messageSender.listenerRegistry.execute(new EventTask(0, messageSender, context, request));
                    callback.onError(null);
                    return;
                } catch (Exception e) {
                    MessageSender.LOGGER.warning(StringBuilderHelper.newBuilder("Error scheduling event ").append(e.getMessage()).toString());
                    callback.onError(e);
                    return;
                }
            case 2:
                MediaSourceList.a.i((MediaSourceList.a) this.first, (Pair) this.second, (LoadEventInfo) this.third, (MediaLoadData) this.fourth);
                break;
            // Every kind other than 0, 1 and 2 lands here.
            default:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) this.first, (MediaSourceEventListener) this.second, (MediaSource.MediaPeriodId) this.third, (MediaLoadData) this.fourth);
                break;
        }
    }
}
