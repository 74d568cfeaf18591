/*
 * On logout from the settings screen, resets the recorded cloud sync state, then shows the log-out
 * view only when login is enabled and the activity reports a logged-in user.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.SettingsActivity;
import com.norsalix.art.activity.fragment.LogoutDialog;
import kotlin.jvm.internal.Intrinsics;

public final class LogOutVisibilityListener implements LogoutDialog.LogoutListener {

	public final SettingsActivity activity;

	public LogOutVisibilityListener(SettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLogout() {
		CloudSyncManager.setLastSyncState(activity, "NONE");

		View tvLogOut = activity.tvLogOut;
		if (tvLogOut == null) {
			Intrinsics.throwUninitializedPropertyAccessException("tvLogOut");
			throw null;
		}

		// Both conditions must hold for VISIBLE; when login is disabled, the logged-in check is
		// never made.
		tvLogOut.setVisibility(CloudSyncManager.isLogInEnabled() ? LoginHelper.isLoggedIn(activity) ? View.VISIBLE : View.GONE : View.GONE);
	}

}
