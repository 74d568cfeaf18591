/*
 * Adapts a Component to ResultConverter by running its factory's convert inside an
 * android.os.Trace section named traceName.
 */
package com.ixvonix.lib;

import android.os.Trace;

public final class TracedCall implements ResultConverter {
    public final String traceName;
    public final Component component;

    public TracedCall(String str, Component component) {
        this.traceName = str;
        this.component = component;
    }

    // Wraps the component's factory call in a named trace section
    @Override
    public final Object convert(ComponentResolver resolver) {
        String str = this.traceName;
        Component component = this.component;
        try {
            Trace.beginSection(str);
            return component.factory.convert(resolver);
        } finally {
            // Runs in finally, so the section also ends when convert throws.
            Trace.endSection();
        }
    }
}
