/*
 * Writes a string as a quoted JSON string literal, using a lookup table built once in the static
 * block. appendEscaped walks the characters and copies unescaped runs in bulk. It substitutes the
 * table entry for any character whose code is below the table size and has a non-null entry.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class JsonPrettyPrinter {
   @NotNull
   public static final String[] escapeTable = new String[93];
   @NotNull
   public static final byte[] escapeFlags;

   /**
    * Maps the low four bits to a lowercase hex digit, e.g. 11 gives 'b'.
    */
   public static final char toHexDigit(int n) {
      n &= 15;
      return (char)(n < 10 ? 48 + n : n - 10 + 97);
   }

   public static final void appendEscaped(@NotNull String value, @NotNull StringBuilder builder) {
      Intrinsics.checkNotNullParameter(value, "value");
      int index = 0;
      builder.append('"');
      int length = value.length();
      int lastPos = 0;

      while(index < length) {
         char c = value.charAt(index);
         String[] table = escapeTable;
         if (c < table.length && table[c] != null) {
            builder.append(value, lastPos, index);
            builder.append(table[c]);
            lastPos = index + 1;
         }

         ++index;
      }

      // lastPos stays 0 only when nothing was escaped, so the whole value is appended in one call.
      if (lastPos != 0) {
         builder.append(value, lastPos, value.length());
      } else {
         builder.append(value);
      }

      builder.append('"');
   }

   static {
      int i;
      for(i = 0; i < 32; ++i) {
         escapeTable[i] = "\\u" + toHexDigit(i >> 12) + toHexDigit(i >> 8) + toHexDigit(i >> 4) + toHexDigit(i);
      }

      escapeTable[34] = "\\\"";
      escapeTable[92] = "\\\\";
      escapeTable[9] = "\\t";
      escapeTable[8] = "\\b";
      escapeTable[10] = "\\n";
      escapeTable[13] = "\\r";
      escapeTable[12] = "\\f";
      byte[] flags = new byte[93];

      for(i = 0; i < 32; ++i) {
         flags[i] = 1;
      }

      flags[34] = 34;
      flags[92] = 92;
      flags[9] = 116;
      flags[8] = 98;
      flags[10] = 110;
      flags[13] = 114;
      flags[12] = 102;
      escapeFlags = flags;
   }
}
