/*
 * Holds a target and a type code. When run, it passes the target to one of two static methods of
 * the io.bidmachine rendering library: type 0 selects the first and any other value the second.
 * The target must match the class cast for that type, or onRun throws ClassCastException.
 */
package com.ixvonix.lib;

public final class ActionRunnable7 implements io.bidmachine.rendering.internal.j {
   public final int type;
   public final Object target;

   public ActionRunnable7(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onRun() {
      int type = this.type;
      Object target = this.target;
      switch (type) {
         case 0:
            io.bidmachine.rendering.internal.adform.video.a.y((io.bidmachine.rendering.internal.adform.video.a) target);
            return;
         default:
            io.bidmachine.rendering.internal.view.f.g((io.bidmachine.rendering.internal.view.f) target);
            return;
      }
   }
}
