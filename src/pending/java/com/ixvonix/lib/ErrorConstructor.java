package com.ixvonix.lib;

/**
 * A {@link InstanceConstructor} that will throw an exception when we try to construct it.
 */
public final class ErrorConstructor implements InstanceConstructor<Object> {
  public final String message;

  public ErrorConstructor(String msg) {
    message = msg;
  }

  @Override
  public Object construct() {
    throw new ReaderException(message);
  }
}
