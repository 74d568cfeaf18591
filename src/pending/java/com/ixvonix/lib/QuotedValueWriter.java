/*
 * Writes integer values as unsigned decimal text, sending it to printQuoted when quoted is set and
 * to print otherwise.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class QuotedValueWriter extends JsonValueWriter {
    public final boolean quoted;

    public QuotedValueWriter(@NotNull JsonWriter writer, boolean quoted) {
        super(writer);
        Intrinsics.checkNotNullParameter(writer, "writer");
        this.quoted = quoted;
    }

    @Override
    public final void writeByte(byte value) {
        boolean quoted = this.quoted;
        String text = UnsignedByte.toUnsignedString(value);
        if (quoted) {
            this.printQuoted(text);
        } else {
            this.print(text);
        }
    }

    @Override
    public final void writeInt(int value) {
        boolean quoted = this.quoted;
        // Masking the widened int keeps its low 32 bits, so -1 is written as 4294967295.
        long mask = 4294967295L;
        String text = Long.toString((long) value & mask, 10);
        if (quoted) {
            this.printQuoted(text);
        } else {
            this.print(text);
        }
    }

    @Override
    public final void writeLong(long value) {
        boolean quoted = this.quoted;
        String text;
        if (quoted) {
            if (value == (long) 0) {
                text = "0";
            } else if (value > (long) 0) {
                text = Long.toString(value, 10);
            } else {
                // Negative values are printed as unsigned 64-bit numbers
                int position = 63;
                char[] digits = new char[64];
                long radix = (long) 10;
                // Shifting right by one and dividing by 5 gives the unsigned quotient by 10
                // without overflow; for -1, whose bits read 18446744073709551615, that quotient is
                // 1844674407370955161.
                long quotient = (value >>> 1) / (radix >>> 1);

                long remainder;
                // The last digit is value minus quotient times 10, which wraps to the right
                // answer: -1 minus -6 gives 5. The loop then writes the quotient's digits right to
                // left, so -1 prints as 18446744073709551615.
                for (digits[position] = Character.forDigit((int) (value - quotient * radix), 10); quotient > (long) 0; quotient /= radix) {
                    --position;
                    remainder = quotient % radix;
                    digits[position] = Character.forDigit((int) remainder, 10);
                }

                // At most 20 digits are written, so the 64-char buffer never runs out; the text is
                // the slice from the last written position to the end.
                text = new String(digits, position, 64 - position);
            }

            this.printQuoted(text);
        } else {
            if (value == (long) 0) {
                text = "0";
            } else if (value > (long) 0) {
                text = Long.toString(value, 10);
            } else {
                // Same conversion as the quoted branch; only the print call differs.
                int position = 63;
                char[] digits = new char[64];
                long radix = (long) 10;
                long quotient = (value >>> 1) / (radix >>> 1);

                long remainder;
                for (digits[position] = Character.forDigit((int) (value - quotient * radix), 10); quotient > (long) 0; quotient /= radix) {
                    --position;
                    remainder = quotient % radix;
                    digits[position] = Character.forDigit((int) remainder, 10);
                }

                text = new String(digits, position, 64 - position);
            }

            this.print(text);
        }
    }

    @Override
    public final void writeShort(short value) {
        boolean quoted = this.quoted;
        String text = UnsignedShort.toUnsignedString(value);
        if (quoted) {
            this.printQuoted(text);
        } else {
            this.print(text);
        }
    }
}
