/*
 * Two-call contract, start and stop, marked with @RestrictTo.
 */
package com.ixvonix.lib;

import androidx.annotation.RestrictTo;

@RestrictTo
public interface Lifecycle3 {

  void start();

  void stop();
}
