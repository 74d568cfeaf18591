package com.ixvonix.lib;

import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

/**
 * A mutable property reference whose value is read and written through its
 * reflected getter and setter.
 * <p>
 * Use {@link #get()} / {@link #set(Object)} for reflective access.
 */
public class ReflectiveProperty extends MutablePropertyBase {
    /**
     * Creates a new reflective property.
     *
     * @param localeNameProvider the declaration container that owns the property.
     * @param field      the property name.
     * @param anyString     the property signature.
     */
    public ReflectiveProperty(@Nullable KDeclarationContainer localeNameProvider,
                           @Nullable String field,
                           @Nullable String anyString) {
        // The container must implement JavaClassProvider or this cast throws; flags is 1 when it
        // is not a KClass and 0 when it is.
        super(
                NO_RECEIVER,
                ((JavaClassProvider) (localeNameProvider)).getJavaClass(),
                field,
                anyString,
                !(localeNameProvider instanceof KClass) ? 1 : 0
        );
    }

    @Override
    @Nullable
    //* Gets the property value by invoking its getter.
    public Object get() {
        // The getter is called with no arguments.
        return getGetter().call();
    }

    @Override
    //* Sets the property value by invoking its setter.
    public void set(@Nullable Object value) {
        // Passes only the value to the setter.
        getSetter().call(value);
    }

    /**
     * Like the container constructor, but the owner class and flags are given directly, with no
     * receiver.
     */
    public ReflectiveProperty(Class ownerClass, String name, String signature, int flags) {
        super(NO_RECEIVER, ownerClass, name, signature, flags);
    }

    /**
     * Same as the previous constructor, but binds the given receiver object.
     */
    public ReflectiveProperty(Object receiver, Class ownerClass, String name, String signature, int flags) {
        super(receiver, ownerClass, name, signature, flags);
    }

}
