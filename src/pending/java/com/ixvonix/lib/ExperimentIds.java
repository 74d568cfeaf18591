/*
 * A Headers2 value holding two byte arrays, one clear and one encrypted, with content-based
 * equality, hashing and text form. A nested Builder carries the same two fields.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ExperimentIds extends Headers2 {
    public final byte[] clearBlob;
    public final byte[] encryptedBlob;

    public static final class Builder extends Headers2.Builder {
        public byte[] clearBlob;
        public byte[] encryptedBlob;
    }

    public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
        this.clearBlob = clearBlob;
        this.encryptedBlob = encryptedBlob;
    }

    @Override
    @Nullable
    public final byte[] getClearBlob() {
        return this.clearBlob;
    }

    @Override
    @Nullable
    public final byte[] getEncryptedBlob() {
        return this.encryptedBlob;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Headers2) {
            Headers2 other = (Headers2) obj;
            // Compares array contents, so this matches any Headers2 whose getters return equal
            // contents, reading the fields directly when the other object is also an
            // ExperimentIds; two null arrays count as equal.
            if (Arrays.equals(this.clearBlob, other instanceof ExperimentIds ? ((ExperimentIds) other).clearBlob : other.getClearBlob()) && Arrays.equals(this.encryptedBlob, other instanceof ExperimentIds ? ((ExperimentIds) other).encryptedBlob : other.getEncryptedBlob())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The clear hash is xored with 1000003, multiplied by it, then xored with the encrypted
        // hash, so swapping the two arrays changes the result.
        return ((Arrays.hashCode(this.clearBlob) ^ 1000003) * 1000003) ^ Arrays.hashCode(this.encryptedBlob);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("ExperimentIds{clearBlob=");
        builder.append(Arrays.toString(this.clearBlob));
        builder.append(", encryptedBlob=");
        builder.append(Arrays.toString(this.encryptedBlob));
        builder.append("}");
        return builder.toString();
    }
}
