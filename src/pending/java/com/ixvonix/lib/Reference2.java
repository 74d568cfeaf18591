/*
 * Marker subtype of ValueSource that declares no members of its own.
 */
package com.ixvonix.lib;

public interface Reference2<T> extends ValueSource<T> {
}
