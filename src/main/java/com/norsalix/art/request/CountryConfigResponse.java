/*
 * Holds the show_splash_store list from a country-config answer with value semantics: equals and
 * hashCode depend only on that list, so two responses with equal lists compare equal.
 */
package com.norsalix.art.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.ToStringHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

@JsonObject
public final class CountryConfigResponse {

    @JsonField(name = "show_splash_store")
    @NotNull
    public List<String> showSplashStore;

    /**
     * When the JSON lacks the key, this one-element default of "US" stays, because the mapper only
     * assigns the field when the key appears.
     */
    public CountryConfigResponse() {
        List<String> listOf;
        listOf = CollectionsKt.listOf("US");
        this.showSplashStore = listOf;
    }

    @Override
    @NotNull
    public final String toString() {
        return ToStringHelper.close(FileUtils.newStringBuilder("CountryConfigResponse(showSplashStoreList="), this.showSplashStore, ')');
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CountryConfigResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showSplashStore, ((CountryConfigResponse) other).showSplashStore)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal hashes, which keeps the equals/hashCode contract for use in hash
        // sets and maps.
        return this.showSplashStore.hashCode();
    }
}
