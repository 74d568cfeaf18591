package com.ixvonix.lib;

import java.lang.reflect.Constructor;

/**
 * Calls a Kotlin class's default-arguments constructor: the synthetic one that takes every
 * parameter, then the int bit masks of the parameters left at their defaults, then a
 * DefaultConstructorMarker (always null). javac cannot see that constructor, so Java code that
 * the compiler wrote against it passes the same arguments, masks and null marker here.
 */
public final class KotlinDefaults {

    private KotlinDefaults() {
    }

    public static <T> T construct(Class<T> type, Object... args) {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            // Matched by parameter count and a trailing DefaultConstructorMarker, not by the other
            // types. The first match in getDeclaredConstructors order is used.
            if (params.length == args.length && params.length > 0
                    && "kotlin.jvm.internal.DefaultConstructorMarker".equals(params[params.length - 1].getName())) {
                try {
                    // Access is opened so that a match which is not public can still be called.
                    constructor.setAccessible(true);
                    return type.cast(constructor.newInstance(args));
                } catch (ReflectiveOperationException e) {
                    // An exception thrown by the constructor itself arrives wrapped in
                    // InvocationTargetException and leaves here as IllegalStateException.
                    throw new IllegalStateException("cannot construct " + type.getName(), e);
                }
            }
        }
        throw new IllegalArgumentException("no default-arguments constructor with " + args.length
                + " parameters in " + type.getName());
    }
}
