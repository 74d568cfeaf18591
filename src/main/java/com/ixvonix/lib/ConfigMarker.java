/*
 * Declares an empty interface, so implementing it adds a type but no behavior.
 */
package com.ixvonix.lib;

public interface ConfigMarker {
}
