/*
 * Provider whose result depends on kind: kind 0 returns the source as a ComponentRegistrar, and
 * any other kind wraps the source, cast to ComponentInput, in a new ComponentWrapper on every
 * call.
 */
package com.ixvonix.lib;

import com.google.firebase.components.ComponentRegistrar;

public final class FirebaseComponentProvider implements Provider2 {
    public final int kind;
    public final Object source;

    public FirebaseComponentProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return (ComponentRegistrar) this.source;
            default:
                {
                    // This cast throws if the source is not a ComponentInput.
                    ComponentInput dependency = (ComponentInput) this.source;
                    Object sentinel = ComponentRegistry.sentinel;
                    return new ComponentWrapper(dependency);
                }
        }
    }
}
