/*
 * Marker interface that extends BaseListener and adds no members.
 */
package com.ixvonix.lib;

public interface ExtendedListener extends BaseListener {
}
