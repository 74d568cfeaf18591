package com.norsalix.art.activity;

import com.norsalix.art.activity.fragment.CheckInRewardDialog;

/**
 * On any claim, adds ten hints through the activity's hint view model and shows the reward notice
 * with count 10. The watched flag is ignored, and dismissing does nothing.
 */
public final class TenHintRewardListener implements CheckInRewardDialog.RewardListener {
	public final CheckInActivity activity;

	public TenHintRewardListener(CheckInActivity what) {
		this.activity = what;
	}

    @Override
    public void onRewardClaimed(boolean watched) {
        this.activity.hintViewModel.incrementHintCount(10);
		CheckInActivity.showRewardNotify(this.activity, 10);
    }

    @Override
    public void onDismiss() {
        // do nothing
    }
}
