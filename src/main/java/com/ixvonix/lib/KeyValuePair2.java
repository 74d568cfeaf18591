/*
 * Value type of two strings; AutoValue generates the implementing subclass.
 */
package com.ixvonix.lib;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class KeyValuePair2 {
    public abstract String key();

    public abstract String value();
}
