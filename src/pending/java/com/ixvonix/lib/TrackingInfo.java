/*
 * Immutable value type, implemented by AutoValue, grouping an encoding, MIME type, response body,
 * redirect URL and status code, with a nested AutoValue builder hook.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TrackingInfo {
    
    @Nullable
    public abstract String getEncoding();
    
    @Nullable
    public abstract String getMimeType();
    
    @Nullable
    public abstract ResponseBody getBody();
    
    @Nullable
    public abstract String getRedirectUrl();
    
    @Nullable
    public abstract int getStatusCode();
    
    @AutoValue.Builder
    public abstract static class Builder {
    }
    
}
