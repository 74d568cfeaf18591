/*
 * Mutable boolean holder that Java serialization can write; toString gives "true" or "false".
 */
package com.ixvonix.lib;

import java.io.Serializable;

public final class SerializableBoolean implements Serializable {
    public boolean value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
