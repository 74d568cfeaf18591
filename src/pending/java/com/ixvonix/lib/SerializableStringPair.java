/*
 * Immutable key and value pair whose empty keys become null. Java serialization swaps in
 * SerializedForm on writing, and readResolve rebuilds the pair through the constructor, so reading
 * applies the same key rule.
 */
package com.ixvonix.lib;

import java.io.Serializable;

public final class SerializableStringPair implements Serializable {
    private static final long serialVersionUID = 1L;
    public final String key;
    public final String value;

    public SerializableStringPair(String key, String value) {
        // Keys that StringChecks.isEmptyText reports are stored as null, while the value is kept
        // as given.
        this.key = StringChecks.isEmptyText(key) ? null : key;
        this.value = value;
    }

    // Serialized through SerializedForm so that deserialization goes back through the constructor.
    private Object writeReplace() {
        return new SerializedForm(this.key, this.value);
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof SerializableStringPair)) {
            return false;
        }
        SerializableStringPair pair = (SerializableStringPair) object;
        return StringChecks.equal(pair.key, this.key) && StringChecks.equal(pair.value, this.value);
    }

    @Override
    public final int hashCode() {
        String key = this.key;
        int keyHash = key == null ? 0 : key.hashCode();
        String value = this.value;
        // XOR of the two hashes, with null counting as 0. A pair whose key equals its value
        // therefore hashes to 0.
        return keyHash ^ (value != null ? value.hashCode() : 0);
    }

    public static final class SerializedForm implements Serializable {
        private static final long serialVersionUID = -2488473066578201069L;
        public final String key;
        public final String value;

        public SerializedForm(String key, String value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Goes back through the public constructor instead of restoring fields directly, so the
         * empty-key rule is applied again.
         */
        private Object readResolve() {
            return new SerializableStringPair(this.key, this.value);
        }
    }
}
