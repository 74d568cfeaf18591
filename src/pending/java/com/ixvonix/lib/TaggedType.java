/*
 * Adds no members of its own to ObserverBase.
 */
package com.ixvonix.lib;

public interface TaggedType
extends ObserverBase {
}
