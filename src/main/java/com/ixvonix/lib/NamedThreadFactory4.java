/*
 * Thread factory that gives every thread the one name passed in and priority 10, the highest Java
 * allows.
 */
package com.ixvonix.lib;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory4 implements ThreadFactory {
   public final String name;

   public NamedThreadFactory4(String name) {
      this.name = name;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      String name = this.name;
      Thread thread = new Thread(runnable, name);
      thread.setPriority(10);
      return thread;
   }
}
