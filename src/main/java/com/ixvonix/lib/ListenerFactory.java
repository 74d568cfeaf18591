package com.ixvonix.lib;

/**
 * Each invoke builds a new MaxRevenueReporter. listenerHolder keeps the first one.
 */
public final class ListenerFactory extends FunctionBase implements ComposeNodeFactory {
  public static final ListenerFactory INSTANCE = new ListenerFactory();

  @Override
  public final Object invoke() {
    return new MaxRevenueReporter();
  }

  public ListenerFactory() {
    super(0);
  }
}
