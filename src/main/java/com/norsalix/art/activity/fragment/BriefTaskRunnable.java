/*
 * Ad listener that, after an ad is closed, passes its stored painting task brief to the host
 * fragment's openPaintingTask, so the task opens only once the ad is gone.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class BriefTaskRunnable extends AdManager.AdEventListener {
	public final ModuleListFragment host;
	public final PaintingTaskBrief brief;

	public BriefTaskRunnable(ModuleListFragment host, PaintingTaskBrief brief) {
		super();
		this.host = host;
		this.brief = brief;
	}

	@Override
	public final void onAdClosed() {
		ModuleListFragment fragment = this.host;
		PaintingTaskBrief taskBrief = this.brief;

		String TAG = ModuleListFragment.TAG;
		fragment.openPaintingTask(taskBrief);
	}
}
