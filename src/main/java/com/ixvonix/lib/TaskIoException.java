/*
 * An IOException subtype that carries only a detail message.
 */
package com.ixvonix.lib;

import java.io.IOException;

public class TaskIoException extends IOException {
   public TaskIoException(String detailMessage) {
      super(detailMessage);
   }
}
