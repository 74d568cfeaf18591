/*
 * Converts boxed Integer fields for LoganSquare through the int-based base converter. It maps null
 * to 0 when converting to int and boxes the int when converting back.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.typeconverters.IntBasedTypeConverter;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Conv extends IntBasedTypeConverter<Integer> {
    @Override
    public int convertToInt(@Nullable final Integer value) {
        if (value != null) {
            return value;
        }
        return 0;
    }

    @Override
    @NotNull
    public Integer getFromInt(final int value) {
        return value;
    }

    @Override
    @NotNull
    public Integer parse(@Nullable final JsonParser jsonParser) throws IOException {
        // Parsing is left to the base class; the cast relies on it yielding an Integer, as
        // getFromInt does.
        final Object parse = super.parse(jsonParser);
        Intrinsics.checkNotNullExpressionValue(parse, "super.parse(jsonParser)");
        return (Integer)parse;
    }

    // Zero values are left out of the output.
    @Override
    public void serialize(@Nullable final Integer value, @Nullable final String fieldName, final boolean writeFieldNameForObject, @Nullable final JsonGenerator baseGenerator) throws IOException {
        // A null value is not caught here and reaches the base serializer unchanged.
        if (value != null && value == 0) {
            return;
        }
        super.serialize(value, fieldName, writeFieldNameForObject, baseGenerator);
    }
}
