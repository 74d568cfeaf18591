/*
 * Number that keeps its text and parses it only when a numeric value is asked for, so each call
 * parses again. equals and hashCode use the text, so "1.0" and "1" are not equal. Serialization
 * writes the NumberParser.parseBigDecimal result in place of this object, and reading a LazyNumber
 * itself from a stream throws.
 */
package com.ixvonix.lib;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;

public final class LazyNumber extends Number {
    public final String value;

    public LazyNumber(String str) {
        this.value = str;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException {
        throw new InvalidObjectException("Deserialization is unsupported");
    }

    private Object writeReplace() throws ObjectStreamException {
        return NumberParser.parseBigDecimal(this.value);
    }

    @Override // java.lang.Number
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LazyNumber)) {
            return false;
        }
        return this.value.equals(((LazyNumber) obj).value);
    }

    @Override // java.lang.Number
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Number
    public final int intValue() {
        try {
            // Tries int first, then long narrowed to int, then NumberParser. For example,
            // "4294967297" parses as a long and becomes 1, its low 32 bits.
            return Integer.parseInt(this.value);
        } catch (NumberFormatException unused) {
            try {
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException unused2) {
                return NumberParser.parseBigDecimal(this.value).intValue();
            }
        }
    }

    @Override // java.lang.Number
    public final long longValue() {
        try {
            // Text that is not a plain long, such as "1.5", goes through NumberParser.
            return Long.parseLong(this.value);
        } catch (NumberFormatException unused) {
            return NumberParser.parseBigDecimal(this.value).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
