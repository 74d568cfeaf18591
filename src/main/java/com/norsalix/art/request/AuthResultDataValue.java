/*
 * Holds the stored string returned by the store reads, found in JSON under "data.value".
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AuthResultDataValue {

    @JsonField
    public String value;

    @Override
    public final String toString() {
        return "AuthResultDataValue{" +
                "value=" + value +
                '}';
    }
}
