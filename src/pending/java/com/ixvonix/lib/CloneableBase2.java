/*
 * Exposes clone as a final method and turns the superclass's checked CloneNotSupportedException
 * into an unchecked RuntimeException.
 */
package com.ixvonix.lib;

public abstract class CloneableBase2 extends CloneableBase {
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException();
        }
    }
}
