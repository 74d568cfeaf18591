package com.ixvonix.lib;

import android.graphics.Point;

import androidx.annotation.NonNull;

import io.bidmachine.ContextProvider;
import io.bidmachine.unified.UnifiedAdRequestParams;

/**
 * Provider of ad size&lt;br&gt;
 *
 * @param <UnifiedAdRequestParamsType> Type of {@link UnifiedAdRequestParams}
 */
public interface AdSizeProvider<UnifiedAdRequestParamsType extends UnifiedAdRequestParams> {

    /**
     * Provide ad size&lt;br&gt;
     *
     * @param contextProvider   Context provider instance
     * @param unifiedAdRequestParams request params
     * @return ad view size (width and height)
     */
    Point getSize(@NonNull ContextProvider contextProvider,
                  @NonNull UnifiedAdRequestParamsType unifiedAdRequestParams);

}
