/*
 * Formats the first three values of parts as dash-separated text, zero-padding the second and
 * third below 10; for parts {5, 3, 12} it yields "5-03-12".
 */
package com.ixvonix.lib;

public final class DateParts {
    public int[] parts;
    public int index;

    public final String toDateString() {
        String valueOf;
        String valueOf2;
        int[] iArr = this.parts;
        // Fewer than three values gives an empty string, and extra values beyond three are
        // ignored.
        if (iArr.length < 3) {
            return "";
        }
        if (iArr[1] < 10) {
            StringBuilder sb = StringBuilderHelper.startWith("0");
            sb.append(this.parts[1]);
            valueOf = sb.toString();
        } else {
            valueOf = String.valueOf(iArr[1]);
        }
        if (this.parts[2] < 10) {
            StringBuilder sb2 = StringBuilderHelper.startWith("0");
            sb2.append(this.parts[2]);
            valueOf2 = sb2.toString();
        } else {
            valueOf2 = String.valueOf(iArr[2]);
        }
        // The first value is never padded.
        return this.parts[0] + "-" + valueOf + "-" + valueOf2;
    }
}
