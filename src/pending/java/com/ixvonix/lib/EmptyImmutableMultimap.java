/*
 * Shared empty instance; readResolve returns EMPTY so deserializing one gives back that same
 * object instead of a second copy.
 */
package com.ixvonix.lib;

public final class EmptyImmutableMultimap extends com.google.common.collect.i<Object, Object> {
    public static final EmptyImmutableMultimap EMPTY = new EmptyImmutableMultimap();
    private static final long serialVersionUID = 0;

    public EmptyImmutableMultimap() {
        super(com.google.common.collect.m.i, 0);
    }

    private Object readResolve() {
        return EMPTY;
    }
}
