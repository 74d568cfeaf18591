/*
 * Pairs a coding method with an options object. At construction it rejects non-null options whose
 * type the method's registered decompressor does not list, while null options skip the check.
 * Equality compares both method and options, but the hash uses only method, which still gives
 * equal objects equal hashes.
 */
package com.ixvonix.lib;

import java.util.Objects;

/**
 * Specifies a method and its options.
 */
public final class MethodOption {
    // These have been checked for the compatibility of the method and options
    public final CodingMethod method;
    public final Object options;

    public MethodOption(CodingMethod method, Object options) {
        this.method = method;
        this.options = options;

        // isInstance also accepts subtypes, so an options object passes if it extends or
        // implements any listed type. An object of an unrelated class throws
        // IllegalArgumentException.
        if (options != null) {
            boolean isValid = false;
            MethodCoder decompressor = Decompressor.decompressors.get(method);
            for (Class<?> optionsType : decompressor.optionTypes) {
                if (optionsType.isInstance(options)) {
                    isValid = true;
                    break;
                }
            }
            if (!isValid) {
                throw new IllegalArgumentException(
                        "The " + method + " method doesn't support options of type " + options.getClass()
                );
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        MethodOption other = (MethodOption) obj;
        return Objects.equals(method, other.method) &&
                Objects.equals(options, other.options);
    }

    @Override
    public int hashCode() {
        return this.method == null ? 0 : method.hashCode();
    }
}
