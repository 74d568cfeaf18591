/*
 * Popup task that shows the ad ticket guide dialog inside a task list container fragment.
 * shouldShow decides whether the guide applies, and showGuide shows it; its dismissal advances
 * Popups.queue.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AppSettings;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.PopupTask;
import com.ixvonix.lib.Popups;
import com.ixvonix.lib.PreferenceUtils;

public final class AdTicketGuideController implements PopupTask {
    @Override
    public final void showGuide() {
        // When the fragment is not added, the queue is advanced at once so the popups after it are
        // not blocked.
        if (this.fragment.isAdded()) {
            AdTicketGuideDialog dialog;
            (dialog = new AdTicketGuideDialog()).setCancelable(false);
            dialog.setArguments(new Bundle());
            dialog.dismissListener = new AdTicketDismissListener();
            FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
            dialog.show(fragmentManager, "ad_ticket_guide");
            return;
        }

        Popups.queue.next();
    }

    @Override
    public final boolean shouldShow(boolean init) {
        boolean shouldShow = false;
        // Requires one of the three variants, the ad ticket feature enabled, the guide not yet
        // shown, and a diamond count above zero; init is not read.
        if ((FeatureFlags.isPrimaryVariant() || FeatureFlags.isSecondaryVariant() || FeatureFlags.isTertiaryVariant()) && AppSettings.enableAdTicket && !AppSettings.adTicketGuideShown && PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0) > 0) {
            shouldShow = true;
        }

        // The guide also stays hidden while a RewardLoadingDialog is showing.
        if (shouldShow && !RewardLoadingDialog.isShowing) {
            return true;
        }

        return false;
    }

    @Override
    public final int getPriority() {
        return 2;
    }

    public AdTicketGuideController(PaintingTaskListContainerFragment fragment) {
        this.fragment = fragment;
    }

    public final PaintingTaskListContainerFragment fragment;
}
