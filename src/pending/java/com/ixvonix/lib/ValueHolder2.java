/*
 * Holds one ValueType fixed at construction; the nested Placeholder class has no members.
 */
package com.ixvonix.lib;

public final class ValueHolder2 {
    public final ValueType value;

    public static final class Placeholder {
    }

    public ValueHolder2(ValueType valueType) {
        this.value = valueType;
    }
}
