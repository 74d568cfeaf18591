package com.ixvonix.lib;

import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.NotNull;

/** Implemented by declaration containers in which a {@link java.lang.Class} instance is available. */
public interface JavaClassProvider extends KDeclarationContainer {

    /** Returns the Java [Class] instance backing this container. */
    @NotNull
    Class<?> getJavaClass();
}
