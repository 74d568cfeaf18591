/*
 * Mediation parameters for a BidMachine unified ad. ad_unit_id, score and price are read as
 * strings at construction, and isValid rejects the request when any of them is absent.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.unified.UnifiedAdCallback;
import io.bidmachine.unified.UnifiedMediationParams;
import io.bidmachine.unified.UnifiedParams;
import io.bidmachine.utils.BMError;

public final class UnifiedAdParams extends UnifiedParams {
    @Nullable
    public final String adUnitId;
    @Nullable
    public final String price;
    @Nullable
    public final String score;

    public UnifiedAdParams(@NonNull UnifiedMediationParams unifiedMediationParams) {
        super(unifiedMediationParams);
        this.adUnitId = unifiedMediationParams.getStringOrNull("ad_unit_id");
        this.score = unifiedMediationParams.getStringOrNull("score");
        this.price = unifiedMediationParams.getStringOrNull("price");
    }

    @Override // io.bidmachine.unified.UnifiedParams
    public boolean isValid(@NonNull UnifiedAdCallback unifiedAdCallback) {
        // Checks run in the order ad_unit_id, score, price. Only the first one that is null or
        // empty is reported through BMError.notFound, and false is returned without checking the
        // rest. TextUtils.isEmpty treats null and the empty string alike.
        if (TextUtils.isEmpty(this.adUnitId)) {
            unifiedAdCallback.onAdLoadFailed(BMError.notFound("ad_unit_id"));
            return false;
        } else if (TextUtils.isEmpty(this.score)) {
            unifiedAdCallback.onAdLoadFailed(BMError.notFound("score"));
            return false;
        } else if (TextUtils.isEmpty(this.price)) {
            unifiedAdCallback.onAdLoadFailed(BMError.notFound("price"));
            return false;
        } else {
            return true;
        }
    }
}
