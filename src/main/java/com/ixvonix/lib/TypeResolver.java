/*
 * Generic interface whose one method maps a Kotlin class and an ArrayList to a non-null Object.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public interface TypeResolver<T> {
    @NotNull
    Object resolve(@NotNull KClass kClass, @NotNull ArrayList arrayList);
}
