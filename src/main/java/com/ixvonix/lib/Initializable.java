/*
 * Declares a single no-argument initialize() hook that returns nothing.
 */
package com.ixvonix.lib;

public interface Initializable {
   void initialize();
}
