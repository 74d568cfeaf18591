/*
 * Declares an empty interface; implementing it adds no methods to a class.
 */
package com.ixvonix.lib;

public interface MarkerInterface {}
