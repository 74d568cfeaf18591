/*
 * No-argument Kotlin lambda that runs the finished-task screen's entrance and reward steps, always
 * calls handleEasterAndUnlock afterward, and returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostponedEnterTransitionAction extends Lambda implements Function0 {

    public final TaskFinishedWithRecommendListActivity activity;

    public PostponedEnterTransitionAction(TaskFinishedWithRecommendListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        TaskFinishedWithRecommendListActivity activity = this.activity;
        int pageType = activity.pageType;
        // A pageType other than 0 or 2, such as 1, goes straight to the reward. For 0 or 2, the
        // extra_transition intent flag picks between resuming the postponed transition and playing
        // the entrance animation followed by the reward.
        if (pageType != 0 && pageType != 2) {
            activity.showDailyQuestReward(null);
        } else if (activity.getIntent().getBooleanExtra("extra_transition", false)) {
            this.activity.supportStartPostponedEnterTransition();
        } else {
            this.activity.playEntranceAnimation();
            this.activity.showDailyQuestReward(null);
        }

        this.activity.handleEasterAndUnlock();
        return Unit.INSTANCE;
    }
}
