/*
 * Sorts the save-game record fetched for an account into exactly one DeviceCheckListener outcome:
 * first log-in, error, same device or another device. The record's instance id is compared with
 * CloudSyncManager.getDeviceId for the stored context, and each path first logs under
 * CloudSyncManager.TAG.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.model.SaveGameBaseData;
import com.norsalix.art.model.SaveGameDeviceInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoFetchCallback implements LoginHelper.SaveGameCallback {
    public final CloudSyncManager.DeviceCheckListener listener;
    public final Context context;

    public DeviceInfoFetchCallback(Context context, CloudSyncManager.DeviceCheckListener listener) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onData(@Nullable SaveGameBaseData data) {
        // A null record means no device info is stored online yet, so it counts as a first log-in
        // rather than an error.
        if (data == null) {
            AppLog.debug(CloudSyncManager.TAG, "checkDeviceInfo, first log in");
            listener.onFirstLogIn();
            return;
        } else if (!(data instanceof SaveGameDeviceInfo)) {
            AppLog.debug(CloudSyncManager.TAG, "checkDeviceInfo, not SaveGameDeviceInfo");
            listener.onError(new Throwable("checkDeviceInfo, not SaveGameDeviceInfo"));
            return;
        }
        String onlineDeviceId = ((SaveGameDeviceInfo) data).getInstanceId();
        CloudSyncManager analytics = CloudSyncManager.INSTANCE;
        Context ctx = this.context;
        analytics.getClass();
        // Intrinsics.areEqual accepts nulls, so two null ids count as equal and would report the
        // same device.
        if (Intrinsics.areEqual(onlineDeviceId, CloudSyncManager.getDeviceId(ctx))) {
            AppLog.debug(CloudSyncManager.TAG, "checkDeviceInfo, onLogInOnSameDevice");
            listener.onSameDeviceLogIn();
            return;
        }
        AppLog.debug(CloudSyncManager.TAG, "checkDeviceInfo, onAlreadyLogInOnAnotherDevice");
        // Any mismatch, including an id that is null on only one side, ends here.
        listener.onOtherDeviceLogIn();
    }

    @Override
    public void onError(@NotNull RuntimeException exception) {
        // The exception is passed to the listener unchanged and is not retried.
        AppLog.debug(CloudSyncManager.TAG, "checkDeviceInfo, onFail " + exception.getMessage());
        listener.onError(exception);
    }
}
