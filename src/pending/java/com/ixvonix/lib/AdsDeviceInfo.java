/*
 * Supplies device details to BidMachine and gates them with the DataRestrictions given at
 * construction. The user agent is returned only when device info may be sent, otherwise null. The
 * advertising-id lookup receives the inverse of canSendIfa.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdvertisingDataManager;
import io.bidmachine.UserAgentProvider;
import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.DeviceInfo;

public final class AdsDeviceInfo implements DeviceInfo {
    @NonNull
    private final DataRestrictions dataRestrictions;

    public AdsDeviceInfo(@NonNull DataRestrictions dataRestrictions) {
        this.dataRestrictions = dataRestrictions;
    }

    @Override
    @Nullable
    public String getHttpAgent(@NonNull Context context) {
        if (this.dataRestrictions.canSendDeviceInfo()) {
            return UserAgentProvider.getUserAgent(context);
        }
        return null;
    }

    @Override
    @Nullable
    public String getIfa(@NonNull Context context) {
        return AdvertisingDataManager.getAdvertisingId(context, !this.dataRestrictions.canSendIfa());
    }

    @Override
    public boolean isLimitAdTrackingEnabled() {
        // The limit-ad-tracking state is reported without consulting the restrictions.
        return AdvertisingDataManager.isLimitAdTrackingEnabled();
    }
}
