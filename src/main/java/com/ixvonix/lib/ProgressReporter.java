/*
 * Reports a count and can be told to stop.
 */
package com.ixvonix.lib;

public interface ProgressReporter {
     int getCount();

     void stop();
   }
