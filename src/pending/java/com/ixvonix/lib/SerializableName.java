/*
 * Deserializing an instance yields, through readResolve, the logger that LoggerFactoryUtil returns
 * for its name instead of the object read.
 */
package com.ixvonix.lib;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class SerializableName implements Logger3, Serializable {
  private static final long serialVersionUID = 7535258609338176893L;
  
  public Object readResolve() throws ObjectStreamException {
    return LoggerFactoryUtil.getLogger(this.getName());
  }

  @Override
  public String getName() {
    return null;
  }
}
