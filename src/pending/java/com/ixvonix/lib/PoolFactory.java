/*
 * Creates a new Pool, constructed with the argument 8, on each call.
 */
package com.ixvonix.lib;

public final class PoolFactory {

  public static Pool createPool(){
    return new Pool(8);
  }

}
