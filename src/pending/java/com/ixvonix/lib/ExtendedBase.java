/*
 * Subclass of BaseModel adding no fields or behaviour, only a public no-argument constructor.
 */
package com.ixvonix.lib;

public class ExtendedBase extends BaseModel {

    public ExtendedBase() {
    }
}
