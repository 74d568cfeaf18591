/*
 * Expands a short code into a longer one by keeping the first character, padding the next six with
 * zeros placed according to the sixth of them, and copying any eighth character.
 */
package com.ixvonix.lib;

public final class CodeNormalizer extends BarcodeReaderBase {

    public static final int[][] digitTables = {
        { 56, 52, 50, 49, 44, 38, 35, 42, 41, 37 },
        new int[] { 7, 11, 13, 14, 19, 25, 28, 21, 22, 26 }
    };

    public static String normalizeCode(final String input) {
        char[] code = new char[6];
        // Inputs shorter than seven characters make getChars throw.
        input.getChars(1, 7, code, 0);

        StringBuilder sb = new StringBuilder(5+7);
        sb.append(input.charAt(0));

        char c = code[5];
        // Each branch appends exactly ten characters, for example 01234565 has last digit 6, takes
        // the default and yields 012345000065.
        switch (c) {
            case '0':
            case '1':
            case '2': {
                sb.append(code, 0, 2).append(c).append("0000");
                sb.append(code, 2, 3); // last part
            } break;
            case '3':
                sb.append(code, 0, 3).append("00000");
                sb.append(code, 3, 2);
                break;
            case '4':
                sb.append(code, 0, 4).append("00000");
                sb.append(code[4]);
                break;
            default:
                sb.append(code, 0, 5).append("0000").append(c);
                break;
        }

        if (input.length() >= 8)
            sb.append(input.charAt(7));

        return sb.toString();
    }
}
