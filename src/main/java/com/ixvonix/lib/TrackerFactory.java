package com.ixvonix.lib;

/**
 * Each invoke builds a new PaidEventReporter. trackerHolder keeps the first one.
 */
public final class TrackerFactory extends FunctionBase implements ComposeNodeFactory {
  public static final TrackerFactory INSTANCE = new TrackerFactory();

  @Override
  public final Object invoke() {
      return new PaidEventReporter(1);
  }

  public TrackerFactory() {
    super(0);
  }
}
