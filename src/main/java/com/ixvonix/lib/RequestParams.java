/*
 * A plain holder for a raw map and an optional string map of extras, which may be null.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class RequestParams {
    public final HashMap store = new HashMap<>();
    @Nullable
    public Map<String, String> extras;
}
