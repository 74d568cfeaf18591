/*
 * Handles the device check that SyncCallback starts after a successful login. An error logs its
 * message under MyWorksFragment.TAG, shows a long log-in-failed toast and sets the last sync state
 * to FAILED. A first log-in opens the cloud login flow. A log-in on another device or on this one
 * starts cloud sync, passing true or false to startCloudSync.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SyncDeviceInfoCallback implements CloudSyncManager.DeviceCheckListener {
    public final /* synthetic */ FragmentActivity parentActivity;
    public final /* synthetic */ MyWorksFragment fragment;

    @Override // com.ixvonix.lib.CloudSyncManager.DeviceCheckListener
    public final void onError(@NotNull Throwable e) {
        StringBuilder builder = FileUtils.newStringBuilder("check device info failed: ");
        // A null message is appended as the text "null", so the log entry is still written.
        builder.append(e.getMessage());
        AppLog.log(MyWorksFragment.TAG, builder.toString());
        Context context = this.parentActivity;
        String string = context.getString(R.string.log_in_failed);
        Intrinsics.checkNotNullExpressionValue(string, "parentActivity.getString(R.string.log_in_failed)");
        ToastHelper.Companion.makeText(context, string, 1).show();
        CloudSyncManager.INSTANCE.getClass();
        // FAILED replaces the SYNCING state that SyncCallback set before it started the check.
        CloudSyncManager.setLastSyncState(this.parentActivity, "FAILED");
    }

    @Override // com.ixvonix.lib.CloudSyncManager.DeviceCheckListener
    public final void onFirstLogIn() {
        MyWorksFragment.startCloudLogin(this.fragment);
    }

    @Override // com.ixvonix.lib.CloudSyncManager.DeviceCheckListener
    public final void onOtherDeviceLogIn() {
        // true marks the other-device case. onSameDeviceLogIn below makes the same call with
        // false.
        MyWorksFragment.startCloudSync(this.fragment, true);
    }

    @Override // com.ixvonix.lib.CloudSyncManager.DeviceCheckListener
    public final void onSameDeviceLogIn() {
        MyWorksFragment.startCloudSync(this.fragment, false);
    }

    public SyncDeviceInfoCallback(FragmentActivity fragmentActivity, MyWorksFragment myWorksFragment) {
        this.fragment = myWorksFragment;
        this.parentActivity = fragmentActivity;
    }
}
