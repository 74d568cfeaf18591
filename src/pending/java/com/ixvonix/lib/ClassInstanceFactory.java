/*
 * Supplier that makes a new instance of a stored class on each create() call, using the class's
 * no-argument constructor.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public final class ClassInstanceFactory<T> implements ThrowingSupplier<T> {
    public final Class<? extends T> type;

    public ClassInstanceFactory(@NonNull Class<? extends T> cls) {
        this.type = cls;
    }

    @Override
    @NonNull
    public final T create() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // Class.newInstance needs an accessible no-argument constructor, and checked exceptions
        // thrown by that constructor propagate without being wrapped.
        return this.type.newInstance();
    }
}
