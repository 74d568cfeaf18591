/*
 * Advances the shared popup queue when the guide dialog is dismissed.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.Popups;

public final class AdTicketDismissListener implements BaseDialogFragment.DismissListener {
	@Override
	public final void onDismiss() {
		Popups.queue.next();
	}
}
