/*
 * Checks HTTP header names and values character by character and throws an exception that carries
 * the string and the index of the first bad character; an empty string passes both checks.
 */
package com.ixvonix.lib;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HeaderValidator extends Holder {
    public HeaderValidator() {
        this(0);
    }

    public HeaderValidator(int size) {
        super(8);
    }

    @Override
    public final void validateName(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        List<String> unsafeHeaders = HttpHeaders.unsafeHeadersList;
        for (int i3 = 0; i3 < str.length(); i3++) {
            char charAt = str.charAt(i3);
            // A name fails on any character at or below code 32, which covers control characters
            // and space, or on any listed separator; for example, "Content Type" fails at index 7.
            if (Intrinsics.compare((int) charAt, 32) <= 0 || StringsKt.contains("\"(),/:;<=>?@[\\]{}", charAt, false)) {
                throw new InvalidHeaderNameException(str, i3);
            }
        }
    }

    @Override
    public final void validateValue(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        List<String> unsafeHeaders = HttpHeaders.unsafeHeadersList;
        for (int i3 = 0; i3 < str.length(); i3++) {
            char charAt = str.charAt(i3);
            // A value fails only on control characters below 32 other than tab; for example,
            // "a\nb" fails at index 1.
            if (Intrinsics.compare((int) charAt, 32) < 0 && charAt != '\t') {
                throw new InvalidHeaderValueException(str, i3);
            }
        }
    }
}
