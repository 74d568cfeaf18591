/*
 * Generic answer envelope holding an errorCode, an errorMsg and a payload of type T, filled in by
 * its generated mapper.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ixvonix.lib.FileUtils;

@JsonObject
public class ResultData<T> {
    @JsonField
    public int errorCode;
    @JsonField
    public String errorMsg;
    @JsonField
    public T data;

    public ResultData() {
    }

    /**
     * A null errorMsg or data is appended as the text null, so a fresh instance shows errorCode=0
     * and errorMsg='null'.
     */
    @Override
    public final String toString() {
        StringBuilder expr = FileUtils.newStringBuilder("ResultData{errorCode=");
        expr.append(this.errorCode);
        expr.append(", errorMsg='");
        expr.append(this.errorMsg).append('\'').append(", data=");
        expr.append(this.data);
        expr.append('}');
        return expr.toString();
    }
}
