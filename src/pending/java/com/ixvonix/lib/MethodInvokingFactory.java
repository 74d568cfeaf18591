/*
 * Creates instances by invoking a static Method reflectively with the requested class and the
 * stored int, after BaseFactory.validate checks the class. The null receiver means the method must
 * be static.
 */
package com.ixvonix.lib;

import java.lang.reflect.Method;

public final class MethodInvokingFactory extends BaseFactory {
    public final Method method;
    public final int extraArg;

    public MethodInvokingFactory(Method method, int extraArg) {
        this.method = method;
        this.extraArg = extraArg;
    }

    @Override
    public final <T> T createInstance(Class<T> cls) throws Exception {
        BaseFactory.validate(cls);
        return (T) this.method.invoke(null, cls, Integer.valueOf(this.extraArg));
    }
}
