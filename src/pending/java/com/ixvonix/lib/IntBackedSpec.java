/*
 * Combines Holder, built from an int, with the Spec type and adds no members.
 */
package com.ixvonix.lib;

public final class IntBackedSpec extends Holder implements Spec {
    public IntBackedSpec(int value) {
        super(value);
    }
}
