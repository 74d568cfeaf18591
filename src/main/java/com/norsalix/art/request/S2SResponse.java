/*
 * Holds the reply to a conversion request: a list of matched ad events, a list of error strings,
 * and whether the event was attributed. Both lists default to empty lists, and equals, hashCode
 * and toString cover all three fields.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import kotlin.collections.CollectionsKt;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
final public class S2SResponse {

    @JsonField(name = "ad_events")
    public List<AdEvents> adEvents = CollectionsKt.emptyList();
    @JsonField(name = "errors")
    public List<String> errors = CollectionsKt.emptyList();
    @JsonField(name = "attributed")
    public boolean attributed = false;


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof S2SResponse)) return false;
        S2SResponse response = (S2SResponse) other;

        if (!Intrinsics.areEqual(adEvents, response.adEvents)) return false;
        if (!Intrinsics.areEqual(errors, response.errors)) return false;
        if (attributed != response.attributed) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // With both lists empty and attributed false, this gives 31 * (31 * 1 + 1) + 0 = 992,
        // since an empty list hashes to 1; with attributed true it gives 993.
        int result = adEvents != null ? adEvents.hashCode() : 0;
        result = 31 * result + (errors != null ? errors.hashCode() : 0);
        result = 31 * result + (attributed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "S2SResponse(adEvents=" + adEvents + ", errorList=" + errors + ", attributed=" + attributed + ")";
    }
}
