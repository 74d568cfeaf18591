/*
 * Adds a nullable Java reflection Type to a Kotlin KType.
 */
package com.ixvonix.lib;

import java.lang.reflect.Type;

import kotlin.reflect.KType;

import org.jetbrains.annotations.Nullable;

public interface TypedKType extends KType {
    @Nullable
    Type getJavaType();
}
