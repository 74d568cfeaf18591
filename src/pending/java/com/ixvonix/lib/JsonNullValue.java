/*
 * Represents a JSON null: every JsonNullValue equals every other and all share one hash code, so
 * INSTANCE can stand for any of them.
 */
package com.ixvonix.lib;

public final class JsonNullValue extends JsonValueBase {
    public static final JsonNullValue INSTANCE = new JsonNullValue();

    @Deprecated
    public JsonNullValue() {}

    @Override
    public final boolean equals(Object other) {
        return other instanceof JsonNullValue;
    }

    @Override
    public final int hashCode() {
        return JsonNullValue.class.hashCode();
    }
}
