/*
 * Singleton factory whose get builds a new SystemTimeProvider on each call; the nested holder
 * class creates the instance on first access.
 */
package com.ixvonix.lib;

public final class ObjectFactory implements Reference2 {

    public static final class Holder {
        public static final ObjectFactory INSTANCE = new ObjectFactory();
    }

    @Override
    public final Object get() {
        return new SystemTimeProvider();
    }

}
