package com.ixvonix.lib;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type 0 expects a Resource holding a task list. Any other type expects an Integer for the syncing
 * description.
 */
public final class MyWorksObserverDispatcher implements Observer {
    /**
     * Only 0 takes the task-list branch; every other value takes the syncing-description branch.
     */
    public final int type;
    public final MyWorksFragment fragment;

    public MyWorksObserverDispatcher(MyWorksFragment myWorksFragment, int i) {
        this.type = i;
        this.fragment = myWorksFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The casts are unchecked. Type 0 given a non-Resource value, or another type given a
        // non-Integer, throws ClassCastException.
        int i = this.type;
        MyWorksFragment myWorksFragment = this.fragment;
        switch (i) {
            // A null resource, non-success state, null data or null display list leaves both
            // counts unchanged.
            case 0:
                Resource resource = (Resource) obj;
                String str = MyWorksFragment.TAG;
                // The fragment captured at construction must not be null, or this throws.
                Intrinsics.checkNotNullParameter(myWorksFragment, "this$0");
                if (resource != null) {
                    ResourceStatus2 loadState = resource.status;
                    if (ResourceStatus2.SUCCESS == loadState) {
                        PaintingTaskBriefList paintingTaskBriefList = (PaintingTaskBriefList) resource.data;
                        if (paintingTaskBriefList != null) {
                            Iterable displayList = paintingTaskBriefList.getDisplayList();
                            if (displayList != null) {
                                // l holds the tasks that pass the filter, and its size is the
                                // count shown. Example: 5 tasks, 2 of them excluded, shows 3.
                                ArrayList l = new ArrayList();
                                for (Object item : displayList) {
                                    PaintingTaskBrief brief = (PaintingTaskBrief) item;
                                    Set<String> excludedIds = KnownIds.blockedIds;
                                    String id = brief.getId();
                                    // A task with a null id throws here, before the exclusion
                                    // check.
                                    Intrinsics.checkNotNullParameter(id, "id");
                                    // Tasks with excluded ids are left out of both counts.
                                    // Repeated items in the display list are each counted.
                                    if (!KnownIds.blockedIds.contains(id)) {
                                        l.add(item);
                                    }
                                }
                                // An unset tvTabDoneCount throws before the second view is
                                // touched. A null tvSyncedFinishedPicturesValue is just skipped.
                                TextView textView = myWorksFragment.tvTabDoneCount;
                                if (textView == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("tvTabDoneCount");
                                    throw null;
                                }
                                // Both views show the same number.
                                textView.setText(String.valueOf(l.size()));
                                TextView textView2 = myWorksFragment.tvSyncedFinishedPicturesValue;
                                if (textView2 != null) {
                                    textView2.setText(String.valueOf(l.size()));
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Integer num = (Integer) obj;
                String str2 = MyWorksFragment.TAG;
                Intrinsics.checkNotNullParameter(myWorksFragment, "this$0");
                // A null description view is skipped. A null count is passed to the format as it
                // is.
                TextView textView3 = myWorksFragment.tvSyncingDescription;
                if (textView3 != null) {
                    // Example: a count of 12 fills the argument of log_in_syncing with 12.
                    textView3.setText(myWorksFragment.getString(R.string.log_in_syncing, num));
                    return;
                }
                return;
        }
    }
}
