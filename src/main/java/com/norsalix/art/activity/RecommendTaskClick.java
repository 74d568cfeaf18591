/*
 * Opens a recommended task from the task-finished screen once the ActionHelper callback proceeds.
 * Jigsaw briefs go to JigsawLauncher. Other briefs go to LoginHelper.startTask when the
 * alternate-launch flag is on, and otherwise to a PaintingTaskActivity intent tagged recommend,
 * after which the current activity finishes. Both helper paths receive the activity and the source
 * string rather than the brief.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvonix.lib.ActionHelper;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.JigsawLauncher;
import com.ixvonix.lib.LoginHelper;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class RecommendTaskClick extends ActionHelper.Callback
{
	public final PaintingTaskBrief brief;
	public final TaskFinishedWithRecommendListActivity activity;
	public final String source;

	public RecommendTaskClick(TaskFinishedWithRecommendListActivity activity, PaintingTaskBrief brief, String source) {
		super();
		this.brief = brief;
		this.activity = activity;
		this.source = source;
	}

	@Override
	public void onProceed() {
		if(!this.brief.isJigsaw()) {
			if(!FeatureFlags.isAlternateLaunchEnabled()) {
				String tag = PaintingTaskActivity.TAG;
				TaskFinishedWithRecommendListActivity currentActivity = this.activity;
				Intent intent = PaintingTaskActivity.Companion.createIntent(currentActivity, this.brief, "recommend");
				startActivitySafely(this.activity, intent);
				// Finishing right after the start removes the task-finished screen from this
				// path's back stack.
				this.activity.finish();
			} else {
				TaskFinishedWithRecommendListActivity currentActivity = this.activity;
				String taskSource = this.source;
				LoginHelper.startTask(currentActivity, taskSource, "recommend");
				// This branch ends once startTask returns.
				return;
            }
      } else {
			TaskFinishedWithRecommendListActivity currentActivity = this.activity;
			String taskSource = this.source;
			this.brief.getJigsawIsLandscape();
			JigsawLauncher.start(currentActivity, taskSource, "recommend");
			// As in the other branch, this ends once the jigsaw launch returns.
			return;
		}
	}

	// Wraps startActivity with SafeDK ad-click detection
	public static void startActivitySafely(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		// A null intent is dropped without error, though the log line has already been written.
		if (intent == null) {
			return;
		}
		BrandSafetyUtils.detectAdClick(intent, "bolts");
		context.startActivity(intent);
	}
}
