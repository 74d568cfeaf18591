/*
 * When the logout dialog reports a logout, sets the activity's last cloud sync state to NONE; the
 * class keeps no other state.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.CloudSyncManager;

public final class NoneSyncCallback implements LogoutDialog.LogoutListener {
    public final /* synthetic */ FragmentActivity activity;

    @Override // com.norsalix.art.activity.fragment.LogoutDialog.LogoutListener
    public final void onLogout() {
        CloudSyncManager.INSTANCE.getClass();
        CloudSyncManager.setLastSyncState(this.activity, "NONE");
    }

    public NoneSyncCallback(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }
}
