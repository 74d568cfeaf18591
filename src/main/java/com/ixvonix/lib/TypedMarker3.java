/*
 * Empty generic interface; T appears in no member, so the interface only tags implementing types.
 */
package com.ixvonix.lib;

public interface TypedMarker3<T> {
}
