/*
 * Abstract BaseViewModel subtype that adds no members and passes V through unchanged.
 */
package com.ixvonix.lib;

public abstract class TypedBaseHolder<V> extends BaseViewModel<V> {
}
