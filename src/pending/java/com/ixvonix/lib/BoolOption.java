/*
 * An optional boolean setting that tells an unset value apart from an explicit false. The
 * no-argument constructor leaves hasValue false, and the other constructor sets it true. Equality
 * and hashing use both flags, so BoolOption() and BoolOption(false) are not equal, though both
 * hold value false.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * Boolean option
 */
public final class BoolOption extends QlsOption {

    public final boolean hasValue;
    public final boolean value;

    public BoolOption() {
        hasValue = false;
        value = false;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof BoolOption)) {
            return false;
        }
        BoolOption opt = (BoolOption) obj;
        return this.value == opt.value && this.hasValue == opt.hasValue;
    }

    @Override
    public final int hashCode() {
        // The booleans are boxed into the array, so equal options give equal hashes, as equals
        // requires.
        return Arrays.hashCode(new Object[]{this.hasValue, this.value});
    }

    public static final OptionCreator CREATOR = new OptionCreator(6);

    public static final String FIELD_VALUE = QlsUtils.toFieldKey(1);
    public static final String FIELD_HAS_VALUE = QlsUtils.toFieldKey(2);

    public BoolOption(boolean value) {
        hasValue = true;
        this.value = value;
    }
}
