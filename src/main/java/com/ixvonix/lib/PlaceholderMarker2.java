/*
 * Declares no members; implementing it adds a type and no behaviour.
 */
package com.ixvonix.lib;

public interface PlaceholderMarker2 {
}
