/*
 * JSON primitive wrapping a non-null String, Number or Boolean, with accessors that parse the
 * string form when the stored type differs. Equality and hashing treat numbers by value rather
 * than by Java type. Integral types compare as longs or BigIntegers, and two BigDecimals compare
 * with compareTo. Other numbers compare as doubles.
 */
package com.ixvonix.lib;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive2 extends JsonElement {
    public final Serializable value;

    public JsonPrimitive2(String value2) {
        Objects.requireNonNull(value2);
        this.value = value2;
    }

    public boolean getAsBoolean() {
        Serializable serializable = this.value;
        // A non-Boolean is parsed from its string form, so only "true" (ignoring case) yields
        // true; the number 1 gives false.
        return serializable instanceof Boolean ? ((Boolean) serializable).booleanValue() : Boolean.parseBoolean(getAsString());
    }

    public Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            // A string is wrapped in a LazyNumber instead of being parsed here, while a Boolean
            // reaches the exception.
            return new LazyNumber((String) serializable);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    public static boolean isIntegral(JsonPrimitive2 p) {
        Serializable serializable = p.value;
        if (serializable instanceof Number) {
            Number n = (Number) serializable;
            // BigInteger and the fixed-width integer types count as integral; floats, doubles and
            // BigDecimal do not.
            return (n instanceof BigInteger) || (n instanceof Long) || (n instanceof Integer) || (n instanceof Short) || (n instanceof Byte);
        }
        return false;
    }

    @Override
    public int getAsInt() {
        // Numbers truncate through intValue, while strings go through Integer.parseInt: "12" gives
        // 12 and "1.5" throws NumberFormatException.
        return this.value instanceof Number ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive2.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive2 jsonPrimitive2 = (JsonPrimitive2) obj;
        Serializable serializable = this.value;
        if (serializable == null) {
            return jsonPrimitive2.value == null;
        }
        // Integral pairs compare as longs unless either is a BigInteger; e.g. Integer 5 equals
        // Long 5.
        if (isIntegral(this) && isIntegral(jsonPrimitive2)) {
            return !(this.value instanceof BigInteger) && !(jsonPrimitive2.value instanceof BigInteger) ? getAsNumber().longValue() == jsonPrimitive2.getAsNumber().longValue() : getAsBigInteger().equals(jsonPrimitive2.getAsBigInteger());
        }
        if ((serializable instanceof Number) && (jsonPrimitive2.value instanceof Number)) {
            // Two BigDecimals compare with compareTo, so 1.0 equals 1.00 despite their different
            // scales.
            if ((serializable instanceof BigDecimal) && (jsonPrimitive2.value instanceof BigDecimal)) {
                BigDecimal bigDecimal = serializable instanceof BigDecimal ? (BigDecimal) serializable : Assertions2.parseBigDecimal(getAsString());
                Serializable serializable2 = jsonPrimitive2.value;
                return bigDecimal.compareTo(serializable2 instanceof BigDecimal ? (BigDecimal) serializable2 : Assertions2.parseBigDecimal(jsonPrimitive2.getAsString())) == 0;
            }
            // Mixed or floating-point numbers compare as doubles, and two NaNs count as equal,
            // unlike with ==.
            double asDouble = getAsDouble();
            double asDouble2 = jsonPrimitive2.getAsDouble();
            return asDouble == asDouble2 || (Double.isNaN(asDouble) && Double.isNaN(asDouble2));
        }
        // Strings and Booleans fall back to their own equals, so the string "5" does not equal the
        // number 5.
        return serializable.equals(jsonPrimitive2.value);
    }

    @Override
    public String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        throw new AssertionError(FileUtils.newStringBuilder("Unexpected value type: ").append(this.value.getClass()).toString());
    }

    @Override
    public int hashCode() {
        long j;
        if (this.value == null) {
            return 31;
        }
        // Integral values hash by their long value and other numbers by their double bits, folded
        // to an int as high 32 bits XOR low 32 bits; Long 5 hashes to 5.
        if (isIntegral(this)) {
            j = getAsNumber().longValue();
        } else {
            Serializable serializable = this.value;
            if (!(serializable instanceof Number)) {
                return serializable.hashCode();
            }
            j = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        return (int) ((j >>> 32) ^ j);
    }

    public JsonPrimitive2(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive2(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    public BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        // A non-integral value is parsed from its string form, so Double 2.5, read as "2.5", is
        // rejected rather than rounded.
        String asString = getAsString();
        Assertions2.checkNumberString(asString);
        return new BigInteger(asString);
    }

    public double getAsDouble() {
        // Non-numbers are parsed with Double.parseDouble: the string "3.5" gives 3.5, and a
        // Boolean's "true" throws NumberFormatException.
        return this.value instanceof Number ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }
}
