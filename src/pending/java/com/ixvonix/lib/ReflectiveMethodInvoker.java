/*
 * Creates instances by calling a stored reflective method on a stored target, passing the
 * requested class. The base class first checks that the class can be instantiated.
 */
package com.ixvonix.lib;

import java.lang.reflect.Method;

public final class ReflectiveMethodInvoker extends UnsafeAllocator {

    public final Method method;

    public final Object target;

    public ReflectiveMethodInvoker(Object obj, Method method) {
        this.method = method;
        this.target = obj;
    }

    @Override
    public final <T> T newInstance(Class<T> cls) throws Exception {
        UnsafeAllocator.assertInstantiable(cls);
        return (T) this.method.invoke(this.target, cls);
    }
}
