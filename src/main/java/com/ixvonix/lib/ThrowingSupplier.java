/*
 * Supplies a non-null value from a get that may fail with any of the listed reflection exceptions,
 * which callers must handle.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public interface ThrowingSupplier<T> {
    @NonNull
    T get() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
