/*
 * Static builders of type-1 components producing KeyValuePair2: createComponent wraps a fixed
 * LibraryVersion from its two strings in a ConstantFactory, while createContextComponent declares
 * a required Context and hands the name and name provider to ContextVersionFactory.
 */
package com.ixvonix.lib;

import android.content.Context;

public final class ComponentFactory2 {
    public interface NameProvider<T> {
        String getName(Context context);
    }

    public static Component<?> createComponent(final String str, final String str2) {
        final LibraryVersion libraryVersion = new LibraryVersion(str, str2);
        Component.Builder builder = Component.builder(KeyValuePair2.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(libraryVersion, 2);
        return builder.build();
    }

    public static Component<?> createContextComponent(final String str, final NameProvider<Context> nameProvider) {
        Component.Builder builder = Component.builder(KeyValuePair2.class);
        builder.type = 1;
        builder.add(Dependency.required(Context.class));
        builder.factory = new ContextVersionFactory(str, nameProvider);
        return builder.build();
    }
}
