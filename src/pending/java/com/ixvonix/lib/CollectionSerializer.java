/*
 * Abstract base for serializers of Java collections: the element serializer goes to the parent,
 * and the two overrides give an iterator and a size by casting the argument to Collection.
 * Subclasses fix the concrete collection and builder types.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionSerializer<E, C extends java.util.Collection<? extends E>, B> extends AbstractSerializer {

    public CollectionSerializer(@NotNull KSerializer kSerializer) {
        super(kSerializer);
        Intrinsics.checkNotNullParameter(kSerializer, "element");
    }

    @Override
    public final Iterator c(Object o) {
        // An argument that is not a Collection throws ClassCastException, and null fails the
        // not-null check.
        java.util.Collection collection = (java.util.Collection)o;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return collection.iterator();
    }

    @Override
    public final int d(Object o) {
        java.util.Collection collection = (java.util.Collection)o;
        Intrinsics.checkNotNullParameter(collection, "<this>");
        return collection.size();
    }
}
