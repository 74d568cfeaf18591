/*
 * Lists native ad failure codes whose key, from getKey, is the constant's own name, such as
 * NATIVE_AD_VIEW_NULL_ERROR.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public enum NativeAdError implements ErrorCode
{
    NATIVE_AD_PREPARED_ASSETS_NULL_ERROR, 
    NATIVE_AD_VIEW_NULL_ERROR, 
    NATIVE_AD_MEDIUM_VIEW_VAST_ASSET_LOAD_ERROR;
    
    @Override
    @NotNull
    public final String getKey() {
        return this.name();
    }
}
