/*
 * Mutable holder for a nullable token and a map of headers, both kept as given in public fields.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Map;

public final class TokenResult {

    @Nullable
    public String token;

    public Map<String, Object> headers;

    @KeepForSdk
    public TokenResult(@Nullable String str, @NonNull Map<String, Object> map) {
        this.token = str;
        this.headers = map;
    }
}
