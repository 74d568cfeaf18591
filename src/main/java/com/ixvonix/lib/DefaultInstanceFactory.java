package com.ixvonix.lib;

public final class DefaultInstanceFactory extends FunctionBase implements ComposeNodeFactory {

  public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();

  public DefaultInstanceFactory() {

    // Arity 0: invoke takes no arguments.
    super(0);
  }

  @Override
  public final Object invoke() {

    // Each call returns a new LazyValue.
    return new LazyValue();
  }
}
