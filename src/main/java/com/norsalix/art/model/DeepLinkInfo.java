/*
 * Holds the keys of a deep link target as five strings. They are annotated for both LoganSquare
 * and Gson with the same JSON names, so either library reads and writes identical keys. The
 * constructor starts every field as an empty string, and the LoganSquare mapper skips JSON nulls,
 * so on that path a missing or null key reads as "".
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class DeepLinkInfo {
    @NotNull
    @JsonField(
            name = {"cardKey"}
    )
    @SerializedName("cardKey")
    private String cardKey;
    @NotNull
    @JsonField(
            name = {"catKey"}
    )
    @SerializedName("catKey")
    private String catKey;
    @NotNull
    @JsonField(
            name = {"eventKey"}
    )
    @SerializedName("eventKey")
    private String eventKey;
    @NotNull
    @JsonField(
            name = {"postKey"}
    )
    @SerializedName("postKey")
    private String postKey;
    @NotNull
    @JsonField(
            name = {"targetPage"}
    )
    @SerializedName("targetPage")
    private String targetPage;

    /**
     * These empty strings are what callers get for any key the JSON did not supply.
     */
    public DeepLinkInfo() {
        this.targetPage = "";
        this.catKey = "";
        this.cardKey = "";
        this.eventKey = "";
        this.postKey = "";
    }

    @NotNull
    public final String getCardKey() {
        return this.cardKey;
    }

    @NotNull
    public final String getCatKey() {
        return this.catKey;
    }

    @NotNull
    public final String getEventKey() {
        return this.eventKey;
    }

    @NotNull
    public final String getPostKey() {
        return this.postKey;
    }

    @NotNull
    public final String getTargetPage() {
        return this.targetPage;
    }

    public final void setCardKey(@NotNull final String cardKey) {
        // The setters reject null with a NullPointerException, which keeps the getters' non-null
        // promise for values set through them.
        Intrinsics.checkNotNullParameter(cardKey, "<set-?>");
        this.cardKey = cardKey;
    }

    public final void setCatKey(@NotNull final String catKey) {
        Intrinsics.checkNotNullParameter(catKey, "<set-?>");
        this.catKey = catKey;
    }

    public final void setEventKey(@NotNull final String eventKey) {
        Intrinsics.checkNotNullParameter(eventKey, "<set-?>");
        this.eventKey = eventKey;
    }

    public final void setPostKey(@NotNull final String postKey) {
        Intrinsics.checkNotNullParameter(postKey, "<set-?>");
        this.postKey = postKey;
    }

    public final void setTargetPage(@NotNull final String targetPage) {
        Intrinsics.checkNotNullParameter(targetPage, "<set-?>");
        this.targetPage = targetPage;
    }
}
