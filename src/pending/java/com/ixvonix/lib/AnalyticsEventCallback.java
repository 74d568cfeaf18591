/*
 * Holds one event's arguments and, when invoked with a listener, routes them by eventType to one
 * of two DefaultAnalyticsCollector static methods.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/**
 * Dispatches an analytics event, selected by its type, to a listener.
 */
public final class AnalyticsEventCallback implements ListenerSet.Event, MediaEventListeners.Event2 {

  /**
   * 0 and 1 select the two collector calls; any other value only casts the listener to
   * ListenerTarget, which throws ClassCastException for any other listener type.
   */
  public final int eventType;

  /**
   * Stored untyped and cast to AnalyticsListener.EventTime only at dispatch, so a value of the
   * wrong type fails then rather than at construction.
   */
  public final Object eventTime;
  public final String message;
  public final long firstValue;
  public final long secondValue;

  public AnalyticsEventCallback(Object eventTime, String message, long firstValue, long secondValue, int eventType) {
    this.eventType = eventType;
    this.eventTime = eventTime;
    this.message = message;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final void invoke(final Object listener) {
    switch (eventType) {
      case 0:
        DefaultAnalyticsCollector.U((AnalyticsListener.EventTime) eventTime, message, firstValue, secondValue, (AnalyticsListener) listener);
        break;
      case 1:
        DefaultAnalyticsCollector.x((AnalyticsListener.EventTime) eventTime, message, firstValue, secondValue, (AnalyticsListener) listener);
        break;
      default:
        ((ListenerTarget) listener).getClass();
    }
  }
}
