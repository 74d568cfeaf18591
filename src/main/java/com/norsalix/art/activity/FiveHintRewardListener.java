/*
 * On any claim, adds five hints through the activity's hint view model and shows the reward notice
 * with count 5. The watched flag is ignored, and dismissing does nothing.
 */
package com.norsalix.art.activity;

import com.norsalix.art.activity.fragment.CheckInRewardDialog;

public final class FiveHintRewardListener implements CheckInRewardDialog.RewardListener {
	public final CheckInActivity activity;

	public FiveHintRewardListener(CheckInActivity what) {
		this.activity = what;
	}

    @Override
    public void onRewardClaimed(boolean watched) {
        this.activity.hintViewModel.incrementHintCount(5);
		CheckInActivity.showRewardNotify(this.activity, 5);
    }

    @Override
    public void onDismiss() {
        // do nothing
    }
}
