/*
 * Kotlin one-argument lambda that stores each JsonElement it receives in the shared holder,
 * overwriting any earlier value, and then returns Unit.
 */
package com.ixvonix.lib;

import kotlinx.serialization.json.JsonElement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Consumer2 that sets a JsonElement value into a ValueHolder.
 */
public final class JsonElementSetter extends Lambda implements Function1 {

    public final ValueHolder<JsonElement> holder;

    @Override
    public final Object invoke(Object obj) {
        JsonElement it = (JsonElement) obj;
        // A null argument throws here, before the holder is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        holder.value = it;
        return Unit.INSTANCE;
    }

    public JsonElementSetter(ValueHolder<JsonElement> refHolder) {
        super(1);
        this.holder = refHolder;
    }
}
