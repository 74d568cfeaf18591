/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.ixvonix.lib;

public interface EmptyMarker6 {
}
