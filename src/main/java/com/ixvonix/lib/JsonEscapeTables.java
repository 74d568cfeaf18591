package com.ixvonix.lib;

import java.util.Arrays;

/**
 * Escape tables to use for serialization.
 */
public final class JsonEscapeTables
{
    /**
     * Upper-case hexadecimal digits.
     */
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * {@link #HEX_DIGITS} as ASCII bytes.
     */
    public final static byte[] HEX_DIGIT_BYTES;
    static {
        int len = HEX_DIGITS.length;
        HEX_DIGIT_BYTES = new byte[len];
        // Every hex digit is ASCII, so the byte cast keeps its value.
        for (int i = 0; i < len; ++i) HEX_DIGIT_BYTES[i] = (byte) HEX_DIGITS[i];
    }
    /**
     * Codes for quoted text: -1 for control characters, 1 for the quote and the backslash.
     */
    public static final int[] ESCAPE_TABLE;
    static {
        // Control chars need generic escape sequence
        ESCAPE_TABLE = new int[256];
        // Codes 0 to 31 get -1, the generic escape. All other entries stay 0 unless set below.
        for (int i = 0; i < 32; ++i) {
            ESCAPE_TABLE[i] = -1;
        }
        // And mark chars that need other escaping

        ESCAPE_TABLE['"']  = 1;
        ESCAPE_TABLE['\\'] = 1;
    }
    /**
     * {@link #ESCAPE_TABLE} extended with UTF-8 sequence lengths for lead bytes 0x80-0xFF.
     */
    public static final int[] UTF8_LENGTH_TABLE;
    static {
        int len = ESCAPE_TABLE.length;
        UTF8_LENGTH_TABLE = new int[len];
        System.arraycopy(ESCAPE_TABLE, 0, UTF8_LENGTH_TABLE, 0, len);
        // Entries 0x80 to 0xFF hold the UTF-8 sequence length for each lead byte, so 0xC3 & 0xE0 =
        // 0xC0 gives 2. Continuation bytes 0x80 to 0xBF and bytes 0xF8 to 0xFF match no pattern
        // and get -1.
        for (int i = 0x80; i < 256; ++i) {
            int v;

            if ((i & 0xE0) == 0xC0) { // 2-byte UTF-8 sequence
                v = 2;
            } else if ((i & 0xF0) == 0xE0) { // 3-byte UTF-8 sequence
                v = 3;
            } else if ((i & 0xF8) == 0xF0) { // 4-byte UTF-8 sequence
                v = 4;
            } else { // invalid, to be handled later on
                v = -1;
            }
            UTF8_LENGTH_TABLE[i] = v;
        }
    }

    /**
     * Characters allowed in unquoted names are 0, all others -1.
     */
    public static final int[] LITERAL_CHAR_TABLE;
    static {
        int[] table = LITERAL_CHAR_TABLE = new int[256];
        Arrays.fill(table, -1);
        // Starting at 33 keeps space and control characters at -1.
        for (int i = 33; i < 256; ++i) {
            if (Character.isJavaIdentifierPart((char) i)) {
                table[i] = 0;
            }
        }
        table['@'] = 0;
        table['#'] = 0;
        table['*'] = 0;
        table['-'] = 0;
        table['+'] = 0;
    }
    /**
     * Copy of {@link #LITERAL_CHAR_TABLE}.
     */
    public static final int[] UNQUOTED_ESCAPE_TABLE;
    static {
        int[] table = UNQUOTED_ESCAPE_TABLE = new int[256];
        System.arraycopy(LITERAL_CHAR_TABLE, 0, table, 0, 256);
        // Empty range: leaves the copy unchanged.
        Arrays.fill(table, 128, 128, 0);
    }

    /**
     * Codes used while skipping comments: UTF-8 lengths for high bytes, -1 for control characters
     * except tab, and markers for LF, CR and '*'.
     */
    public static final int[] STRUCTURAL_TABLE;
    static {
        int[] table = STRUCTURAL_TABLE = new int[256];
        // Only the upper half is copied. The lower half starts at 0 and gets the markers below.
        System.arraycopy(UTF8_LENGTH_TABLE, 128, table, 128, 128);

        Arrays.fill(table, 0, 32, -1);
        table[0x09] = 0; // TAB
        table[0x0A] = 10; // LF/CR are structural
        table[0x0D] = 13;
        table['*'] = 42;
    }

    static {
        // White-space table; it is built here but not kept.
        int[] table = new int[256];
        System.arraycopy(UTF8_LENGTH_TABLE, 128, table, 128, 128);
        Arrays.fill(table, 0, 32, -1);
        table[0x20] = 1; // space
        table[0x09] = 1; // TAB
        table[0x0A] = 10; // LF
        table[0x0D] = 13; // CR
        table['/'] = 47;
        table['#'] = 35;
    }

    /**
     * Output escapes for ASCII: -1 for control characters that need a unicode escape, otherwise the
     * character to write after a backslash.
     */
    public static final int[] ESCAPE_CHAR_MAP;
    static {
        // Only ASCII has entries, and a zero entry means the character is written as is.
        ESCAPE_CHAR_MAP = new int[128];
        for (int i = 0; i < 32; ++i) {
            ESCAPE_CHAR_MAP[i] = -1;
        }
        ESCAPE_CHAR_MAP['"'] = '"';
        ESCAPE_CHAR_MAP['\\'] = '\\';
        ESCAPE_CHAR_MAP['\b'] = 'b';
        ESCAPE_CHAR_MAP['\t'] = 't';
        ESCAPE_CHAR_MAP['\f'] = 'f';
        ESCAPE_CHAR_MAP['\n'] = 'n';
        ESCAPE_CHAR_MAP['\r'] = 'r';
    }
    /**
     * Values of hexadecimal digit characters; -1 for all other characters.
     */
    public static final int[] HEX_VALUE_TABLE;
    static {
        HEX_VALUE_TABLE = new int[256];
        Arrays.fill(HEX_VALUE_TABLE, -1);
        for (int i = 0; i < 10; i++) {
            HEX_VALUE_TABLE['0' + i] = i;
        }
        for (int i = 0; i < 6; i++) {
            HEX_VALUE_TABLE['a' + i] = 10 + i;
            HEX_VALUE_TABLE['A' + i] = 10 + i;
        }
    }

    /**
     * Returns the output escape table for the given quote character; tables for quote characters
     * other than '"' are built once and cached.
     */
    public static int[] getEscapeTable(int highestNonEscaped) {
        if (highestNonEscaped == '"') {
            // The usual case, return the default table
            return ESCAPE_CHAR_MAP;
        } else {
            TableCache cache = TableCache.INSTANCE;
            // highestNonEscaped must be 0 to 127; any other value throws
            // ArrayIndexOutOfBoundsException.
            int[] table = cache.tables[highestNonEscaped];
            if (table == null) {
                // Make sure the quote character itself gets escaped
                table = Arrays.copyOf(ESCAPE_CHAR_MAP, 128);
                // A character that already has an escape keeps it, so '\\' keeps its backslash
                // escape while '\'' gets -1.
                if (table[highestNonEscaped] == 0) {
                    table[highestNonEscaped] = -1;
                }
                cache.tables[highestNonEscaped] = table;
            }
            return table;
        }
    }

    /**
     * Cache of escape tables for non-default quote characters.
     */
    public final static class TableCache {
        public final static TableCache INSTANCE = new TableCache();

        public int[][] tables = new int[128][];
    }
}
