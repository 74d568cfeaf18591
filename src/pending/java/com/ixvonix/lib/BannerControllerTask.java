/*
 * Wraps one of three static calls on the banner controller as a Runnable, so the call can be
 * handed to a thread or queue and run later; the int chosen at construction decides which one.
 */
package com.ixvonix.lib;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

/**
 * Runs one of the banner controller's actions, selected by type.
 */
public final class BannerControllerTask implements Runnable {
   public final int type;
   public final DTBAdMRAIDBannerController controller;

   public BannerControllerTask(DTBAdMRAIDBannerController controller, int type) {
      this.type = type;
      this.controller = controller;
   }

   @Override
   public final void run() {
      switch(type) {
         case 0:
            DTBAdMRAIDBannerController.e(this.controller);
            break;
         case 1:
            DTBAdMRAIDBannerController.m(this.controller);
            break;
         // Any type other than 0 or 1 ends here, for example 2 or -1.
         default:
            DTBAdMRAIDBannerController.o(this.controller);
            break;
      }
   }
}
