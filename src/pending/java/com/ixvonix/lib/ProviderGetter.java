/*
 * Each get call builds a new iq3 from the module and factory and returns whatever the module's f.a
 * makes of it.
 */
package com.ixvonix.lib;

public final class ProviderGetter implements we3 {
    public final c70 factory;
    public final m60 module;

    public ProviderGetter(final c70 factory, m60 module) {
        this.factory = factory;
        this.module = module;
    }

    @Override
    public final Object get() {
        c70 runtime = this.factory;
        m60 component = this.module;
        runtime.getClass();
        return component.f.a(new iq3(component, runtime));
    }
}
