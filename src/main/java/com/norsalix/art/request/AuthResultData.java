/*
 * Response body of the store reads: the server's error code and message plus the data wrapper
 * holding the stored value. The JSON names errCode and errMsg are mapped to these fields by the
 * generated mapper.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class AuthResultData {

    @JsonField
    public int errorCode;

    @JsonField
    public String errorMsg;

    @JsonField
    public AuthResultDataValue data;

    @Override
    public final String toString() {
        return "AuthResultData{" +
                "errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", data=" + data +
                '}';
    }
}
