/*
 * Function that turns a list of element serializers into one serializer through
 * ListSerializer.using.
 */
package com.ixvonix.lib;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SerializerResolver extends Lambda<KSerializer<?>> implements Function1<List<? extends KSerializer<?>>, KSerializer<?>> {
    protected SerializerResolver() {
        super(0);
    }

    @Override
    public final Object invoke(Object obj) {
        List it = (List) obj;
        // A null list fails at once with Kotlin's null-parameter exception, which names "it".
        Intrinsics.checkNotNullParameter(it, "it");
        return ListSerializer.using(it);
    }
}
