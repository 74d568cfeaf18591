/*
 * Builds a static map from Kotlin class references to serializers once, when the class
 * initializes. The map covers String, each primitive type and its array type, several other types,
 * ut4 and qw0. capitalize is a separate helper that upper-cases the first character of a string
 * when that character is lower case.
 */
package com.ixvonix.lib;

import java.util.Map;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerRegistry {
    @NotNull
    public static final Map<KClass<? extends Object>, KSerializer<? extends Object>> serializersByClass;

    static {
        // Reads qw0 before its serializer is registered.
        int durationField = qw0.f;
        // Each x63 pairs a class reference from in3.a with its serializer, and ve2.G gathers the
        // pairs into the map. Primitive types are keyed by their TYPE class and arrays by their
        // array class.
        serializersByClass = ve2.G(new x63(in3.a(String.class), ec4.a), new x63(in3.a(Character.TYPE), v00.a), new x63(in3.a(char[].class), o00.c), new x63(in3.a(Double.TYPE), ku0.a), new x63(in3.a(double[].class), gu0.c), new x63(in3.a(Float.TYPE), id1.a), new x63(in3.a(float[].class), dd1.c), new x63(in3.a(Long.TYPE), wb2.a), new x63(in3.a(long[].class), mb2.c), new x63(in3.a(as4.class), es4.a), new x63(in3.a(bs4.class), ds4.c), new x63(in3.a(Integer.TYPE), cy1.a), new x63(in3.a(int[].class), tx1.c), new x63(in3.a(vr4.class), zr4.a), new x63(in3.a(wr4.class), yr4.c), new x63(in3.a(Short.TYPE), y34.a), new x63(in3.a(short[].class), x34.c), new x63(in3.a(ss4.class), ws4.a), new x63(in3.a(ts4.class), vs4.c), new x63(in3.a(Byte.TYPE), qv.a), new x63(in3.a(byte[].class), pu.c), new x63(in3.a(qr4.class), ur4.a), new x63(in3.a(rr4.class), tr4.c), new x63(in3.a(Boolean.TYPE), ys.a_4), new x63(in3.a(boolean[].class), ws.c), new x63(in3.a(ut4.class), vt4.b), new x63(in3.a(qw0.class), tw0.a));
    }

    public static final String capitalize(String str) {
        // An empty string is returned unchanged, and this check also keeps charAt(0) from
        // throwing.
        if (str.length() <= 0) {
            return str;
        }
        StringBuilder sb = new StringBuilder();
        char charAt = str.charAt(0);
        // Only a lower-case first character goes through ge.J; any other first character is kept
        // as is. For "abc", 'a' is converted and "bc" is appended after it.
        sb.append(Character.isLowerCase(charAt) ? ge.J(charAt) : String.valueOf(charAt));
        String substring = str.substring(1);
        kz1.e(substring, "this as java.lang.String).substring(startIndex)");
        sb.append(substring);
        return sb.toString();
    }
}
