/*
 * Lets an object report an integer type code through getType.
 */
package com.ixvonix.lib;

public interface Typed {
    int getType();
}
