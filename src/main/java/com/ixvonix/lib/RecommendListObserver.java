/*
 * Observes LiveData for the task-finished screen, with kind choosing the job. Kind 0 takes a
 * Resource holding a RecTaskBriefList, refills the activity's recommendBriefs from it, then
 * refreshes the next previews. Any other kind writes an Integer count into diamondCountText.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.RecTaskBriefList;

public final class RecommendListObserver implements Observer {
    public final int kind;
    public final TaskFinishedWithRecommendListActivity activity;

    public RecommendListObserver(TaskFinishedWithRecommendListActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        RecTaskBriefList it;
        switch (this.kind) {
            case 0:
                TaskFinishedWithRecommendListActivity this$0 = this.activity;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null Resource or one without data leaves the current recommendations and
                // previews as they were.
                if (resource != null && (it = (RecTaskBriefList) resource.data) != null) {
                    // Clearing before addAll replaces the list rather than appending, so repeated
                    // updates do not build up duplicates.
                    this$0.recommendBriefs.clear();
                    this$0.recommendBriefs.addAll(it.getFullList());
                    this$0.updateNextPreviews();
                    return;
                }
                return;
            default:
                TaskFinishedWithRecommendListActivity this$02 = this.activity;
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                TextView textView = this$02.diamondCountText;
                // If the text view does not exist yet, the count is dropped.
                if (textView != null) {
                    textView.setText(String.valueOf(num));
                    return;
                }
                return;
        }
    }
}
