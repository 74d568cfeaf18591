/*
 * A Converter whose output type is fixed to Item2; it adds no members.
 */
package com.ixvonix.lib;

public interface Binder<T> extends Converter<T, Item2> {
}
