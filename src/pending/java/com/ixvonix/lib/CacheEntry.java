/*
 * Describes a cache record as abstract getters. AutoValue generates the concrete immutable
 * subclass. Getters marked Nullable may return null, while the creation time, expiry time and size
 * are primitive longs and are always present.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CacheEntry {

    @Nullable
    public abstract AdOverrideConfig getOwner();

    @Nullable
    public abstract Integer getCode();

    public abstract long getCreatedAt();

    public abstract long getExpiresAt();

    @Nullable
    public abstract Headers2 getMetadata();

    @Nullable
    public abstract BodyInfo getBody();

    @Nullable
    public abstract byte[] getPayload();

    @Nullable
    public abstract String getEtag();

    @AutoValue.Builder
    public abstract static class Builder {}

    public abstract long getSize();
}
