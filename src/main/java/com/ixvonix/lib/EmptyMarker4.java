/*
 * Declares an interface with no members, usable only as a type marker.
 */
package com.ixvonix.lib;

public interface EmptyMarker4 {
}
