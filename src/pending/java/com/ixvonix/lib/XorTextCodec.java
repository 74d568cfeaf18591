/*
 * Combines two strings character by character with XOR, padding the shorter one with spaces (code
 * 32). decodeLabel runs the key-list mode on one fixed pair of strings with the four-entry
 * keyTable and returns the text half of the result.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Arrays;

public final class XorTextCodec {
    public static final ArrayList bitTable;
    public static final ArrayList keyTable;

    static {
        Integer num = 1;
        Integer num2 = 0;
        bitTable = new ArrayList(Arrays.asList(num, num2, num2, num2, num2, num, num2, num2, num2, num, num2, num2, num2, num, num2, num2));
        keyTable = new ArrayList(Arrays.asList(num, num, num, num));
    }

    public static String decodeLabel() {
        return (String) xorStrings(StringUtils.decode("6", "<", "<", "*"), ";(=!", keyTable).first;
    }

    // Without a key list the XOR result is split into a printable char and a quotient list; with one it is reversed.
    public static DecodedPair xorStrings(String str, String str2, ArrayList arrayList) {
        int i;
        int i2;
        // The output length is the longer input's length: lengths 4 and 6 give 6 characters, with
        // the missing two of the first string taken as spaces.
        int max = Math.max(str.length(), str2.length());
        StringBuilder sb = new StringBuilder(max);
        // A caller's key list is only read; the no-key mode fills a new list.
        ArrayList arrayList2 = arrayList != null ? arrayList : new ArrayList();
        for (int i3 = 0; i3 < max; i3++) {
            if (i3 < str.length()) {
                i = str.charAt(i3);
            } else {
                i = 32;
            }
            if (i3 < str2.length()) {
                i2 = str2.charAt(i3);
            } else {
                i2 = 32;
            }
            if (arrayList == null) {
                int i4 = i ^ i2;
                // An XOR of 200 gives the character (200 % 95) + 32 = 42 and the quotient 2, and
                // key-list mode rebuilds 2 * 95 + (42 - 32) = 200 before XOR-ing with the same
                // second character.
                sb.append((char) ((i4 % 95) + 32));
                arrayList2.add(Integer.valueOf(i4 / 95));
            } else {
                // The key list needs at least max entries: the four-entry keyTable fits inputs of
                // up to four characters, and longer ones throw IndexOutOfBoundsException.
                sb.append((char) ((((Integer) arrayList2.get(i3)).intValue() * 95 + (i - 32)) ^ i2));
            }
        }
        return new DecodedPair(sb.toString(), arrayList2);
    }
}
