/*
 * Copies a registrar's components into a new list in the same order, rebuilding each one whose a
 * value is non-null with a TracedCall as its sixth constructor argument.
 */
package com.ixvonix.lib;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistrarProcessor implements ComponentProcessor {

    @Override
    public final List<Component<?>> processComponents(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            String name = component.a;
            // Components with a null a value are added unchanged; every other argument of a
            // rebuilt component is copied from the original.
            if (name != null) {
                TracedCall traced = new TracedCall(name, component);
                component = new Component<>(name, component.b, component.c,
                        component.d, component.e, traced, component.g);
            }
            list.add(component);
        }
        return list;
    }
}
