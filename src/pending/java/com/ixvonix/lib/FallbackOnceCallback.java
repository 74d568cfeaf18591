/*
 * Wrapper that passes closed, failed and skipped events to a delegate when one is given, and
 * otherwise makes the activity proceed. The three events share the same logic and one
 * fallbackTriggered flag. Without a delegate, the activity's proceed therefore runs at most once
 * per wrapper, however many events arrive and whichever ones they are.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.RecommendTaskClick;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

public final class FallbackOnceCallback extends CallbackHub.Callback {
    public final TaskFinishedWithRecommendListActivity activity;
    public final CallbackHub.Callback delegate;
    /**
     * Set on the first fallback and never cleared, so later events without a delegate do nothing;
     * it is left untouched while a delegate exists.
     */
    public boolean fallbackTriggered;

    public FallbackOnceCallback(RecommendTaskClick recommendTaskClick, TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity) {
        this.delegate = recommendTaskClick;
        this.activity = taskFinishedWithRecommendListActivity;
    }

    @Override
    public final void onClosed() {
        CallbackHub.Callback delegate2 = this.delegate;
        // With a delegate, every event is passed on each time and proceed is not called here; for
        // example, two onClosed calls reach the delegate twice.
        if (delegate2 != null) {
            delegate2.onClosed();
        } else if (!this.fallbackTriggered) {
            // The flag is set before proceed runs, so an event raised from inside proceed finds it
            // true and does not call proceed again.
            this.fallbackTriggered = true;
            TaskFinishedWithRecommendListActivity activity = this.activity;
            boolean flag = TaskFinishedWithRecommendListActivity.suppressPopups;
            activity.proceed();
        }
    }

    @Override
    public final void onFailed() {
        CallbackHub.Callback callback = this.delegate;
        if (callback != null) {
            callback.onFailed();
        } else if (!this.fallbackTriggered) {
            this.fallbackTriggered = true;
            TaskFinishedWithRecommendListActivity activity = this.activity;
            boolean flag = TaskFinishedWithRecommendListActivity.suppressPopups;
            activity.proceed();
        }
    }

    @Override
    public final void onSkipped() {
        CallbackHub.Callback callback = this.delegate;
        if (callback != null) {
            callback.onSkipped();
        } else if (!this.fallbackTriggered) {
            this.fallbackTriggered = true;
            TaskFinishedWithRecommendListActivity activity = this.activity;
            boolean flag = TaskFinishedWithRecommendListActivity.suppressPopups;
            activity.proceed();
        }
    }
}
