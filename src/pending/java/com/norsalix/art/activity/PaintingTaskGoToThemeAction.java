/*
 * Observer for a Resource holding a paged list of painting tasks. When it reports SUCCESS with
 * data, the first task whose id equals taskId is found. A detail intent for that task is built and
 * put into the shared intent map under the Direct type. The status view model's current value is
 * then opened on the activity. A null resource, a loading or failed status, null data or no
 * matching task all return without changes. sourceType 10 selects the module event detail screen,
 * and any other value selects the module detail screen.
 */
package com.norsalix.art.activity;

import android.content.Intent;

import androidx.paging.PagedList;

import com.ixvonix.lib.ResourceStatus2;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.StatusViewModel;
import com.norsalix.art.model.GoToThemeIntentType;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaintingTaskGoToThemeAction extends Lambda implements Function1 {
    public final String taskId;
    /**
     * The map is supplied by the creator, so an entry added here is seen by whoever holds it.
     */
    public final Map<GoToThemeIntentType, Intent> intentMap;
    public final int sourceType;
    public final PaintingTaskListActivity activity;
    public final String startFrom;
    public final Intent intent;
    public final StatusViewModel statusViewModel;

    public PaintingTaskGoToThemeAction(String str, LinkedHashMap map, int i, PaintingTaskListActivity paintingTaskListActivity, String str2, Intent intent, StatusViewModel statusViewModel) {
        super(1);
        this.taskId = str;
        this.intentMap = map;
        this.sourceType = i;
        this.activity = paintingTaskListActivity;
        this.startFrom = str2;
        this.intent = intent;
        this.statusViewModel = statusViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Intent createTaskIntent;
        Resource resource = (Resource) obj;
        if (resource != null) {
            ResourceStatus2 status = resource.status;
            // Only SUCCESS gets past this check, so the loading and null tests add no further
            // cases.
            if (status != null && status != ResourceStatus2.LOADING && status == ResourceStatus2.SUCCESS) {
                PagedList pagedList = (PagedList) resource.data;
                if (pagedList != null) {
                    String str = this.taskId;
                    // first task whose id matches, or null
                    Iterator it = pagedList.iterator();
                    Object next;
                    // The loop stops at the first match. If the iterator runs out, next is set to
                    // null, which means not found.
                    do {
                        if (!it.hasNext()) {
                            next = null;
                            break;
                        }
                        next = it.next();
                    } while (!Intrinsics.areEqual(((PaintingTaskBrief) next).getId(), str));
                    PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) next;
                    if (paintingTaskBrief != null) {
                        Map<GoToThemeIntentType, Intent> map = this.intentMap;
                        PaintingTaskListActivity paintingTaskListActivity = this.activity;
                        String str2 = this.startFrom;
                        GoToThemeIntentType type = GoToThemeIntentType.Direct;
                        if (this.sourceType == 10) {
                            createTaskIntent = ModuleEventDetailActivity.Companion.createIntent(paintingTaskListActivity, paintingTaskBrief, str2);
                        } else {
                            // A missing "extra_module_type" extra is passed as -1.
                            createTaskIntent = ModuleDetailActivity.Companion.createIntent(paintingTaskListActivity, this.intent.getIntExtra("extra_module_type", -1), str2, paintingTaskBrief);
                        }
                        // put replaces any earlier Direct intent, so the map holds the latest one
                        // for this type.
                        map.put(type, createTaskIntent);
                        // The map is filled before open is called on the status model's current
                        // value.
                        this.statusViewModel.get().open(paintingTaskListActivity);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
