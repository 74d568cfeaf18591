/*
 * An empty marker interface with no members of its own.
 */
package com.ixvonix.lib;

public interface Marker6 {
}
