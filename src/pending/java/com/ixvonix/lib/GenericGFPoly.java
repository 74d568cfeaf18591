/*
 * Represents a polynomial whose coefficients are GenericGF field elements, stored highest degree
 * first, so coefficients[0] multiplies x^(length-1). The constructor strips leading zeros, which
 * leaves coefficients[0] nonzero except for the zero polynomial, stored as {0}; isZero depends on
 * that form. Sums combine coefficients by XOR, so adding and subtracting are one operation.
 * multiplyByMonomial scales every coefficient and shifts the result up. Both operations return new
 * polynomials built through the constructor.
 */
package com.ixvonix.lib;

public final class GenericGFPoly {
    public final GenericGF field;
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Arrays already in normal form are stored as given, not copied, so later writes to the
        // caller's array change this polynomial.
        if (length <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        // Strip leading zero coefficients
        int i = 1;
        while (i < length && coefficients[i] == 0) {
            i++;
        }
        // An all-zero array collapses to {0}. Otherwise, for example, {0, 0, 3, 5} stops at i = 2
        // and keeps {3, 5}.
        if (i == length) {
            this.coefficients = new int[]{0};
            return;
        }
        int[] trimmed = new int[length - i];
        this.coefficients = trimmed;
        System.arraycopy(coefficients, i, trimmed, 0, trimmed.length);
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!this.field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // If either operand is zero, the other object itself is returned rather than a copy.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = this.coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        // The longer polynomial's extra high-degree terms have no partner, so they are copied
        // unchanged.
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            // Terms are aligned from the low end: {1, 2, 3} plus {4, 5} gives lengthDiff 1 and {1,
            // 2 XOR 4, 3 XOR 5} = {1, 6, 6}.
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        // Equal leading terms cancel to zero under XOR, and the constructor's trimming keeps the
        // result normalized.
        return new GenericGFPoly(this.field, sum);
    }

    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public final GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return this.field.zero;
        }
        int length = this.coefficients.length;
        // The extra degree slots stay 0, which shifts every term up: {a, b} with degree 2 becomes
        // {a·c, b·c, 0, 0}.
        int[] product = new int[degree + length];
        for (int i = 0; i < length; i++) {
            product[i] = this.field.multiply(this.coefficients[i], coefficient);
        }
        return new GenericGFPoly(this.field, product);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder((this.coefficients.length - 1) * 8);
        for (int degree = this.coefficients.length - 1; degree >= 0; degree--) {
            int[] coefficients = this.coefficients;
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // A coefficient of 1 is omitted before x, so 1·x^2 prints as x^2, but the constant
                // term always prints its coefficient.
                if (degree == 0 || coefficient != 1) {
                    GenericGF field = this.field;
                    if (coefficient == 0) {
                        field.getClass();
                        throw new IllegalArgumentException();
                    }
                    // Coefficients print through field.logTable: an entry of 0 prints 1, an entry
                    // of 1 prints a, and an entry n prints a^n.
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        sb.append('1');
                    } else if (alphaPower == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
