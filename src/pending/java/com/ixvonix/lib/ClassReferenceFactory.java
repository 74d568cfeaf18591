/*
 * Creates class and type references through one reflection factory chosen when the class loads. A
 * full implementation looked up by class name is used when it can be created and cast; otherwise
 * the basic factory is used.
 */
package com.ixvonix.lib;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClass;

public final class ClassReferenceFactory {
    public static final ReflectionFactory reflectionFactory;
    public static final KClass[] emptyKClassArray;

    static {
        ReflectionFactory factory = null;
        try {
            // Any of the four caught exceptions, for example the class being absent or not being a
            // ReflectionFactory, leaves factory null.
            ReflectionFactory impl = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
            if (impl != null) {
                factory = impl;
            }
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
            // full reflection is not available; the basic factory is used instead
        }
        // reflectionFactory is never null after initialization.
        reflectionFactory = factory == null ? new ReflectionFactory() : factory;
        emptyKClassArray = new KClass[0];
    }

    public static ClassReference createKClass(Class cls) {
        reflectionFactory.getClass();
        return new ClassReference(cls);
    }

    /**
     * Wraps the class reference with an immutable empty argument list, so the resulting type has
     * no type arguments.
     */
    public static TypeReference createKClassWithTypes(Class cls) {
        ReflectionFactory factory = reflectionFactory;
        ClassReference classReference = createKClass(cls);
        List arguments = Collections.emptyList();
        factory.getClass();
        return new TypeReference(classReference, arguments);
    }
}
