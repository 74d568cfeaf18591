/*
 * Empty generic marker interface with one type parameter and no members.
 */
package com.ixvonix.lib;

public interface TypeMarker2<T> {
}
