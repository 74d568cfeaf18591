/*
 * Declares an empty interface; implementing it only adds a type to check against, with no methods
 * to provide.
 */
package com.ixvonix.lib;

public interface MarkerInterface7 {
}
