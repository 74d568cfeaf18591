/*
 * Runs when a list of badge quest data arrives for a painting task. It takes the first badge whose
 * task ids include this task's id. It then starts a badge-quest check coroutine on the IO
 * dispatcher in the activity's lifecycle scope, and logs an analytics event naming the badge and
 * the task.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import com.norsalix.art.activity.PaintingTaskActivity;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class BadgeTaskCallback extends Lambda implements Function1 {
    public final PaintingTaskActivity activity;
    public final String taskId;

    public BadgeTaskCallback(PaintingTaskActivity activity, String taskId) {
        super(1);
        this.activity = activity;
        this.taskId = taskId;
    }

    @Override
    public final Object invoke(Object result) {
        Object found;
        List badgeList = (List) result;
        Intrinsics.checkNotNullExpressionValue(badgeList, "badgeList");
        // Linear search: the loop stops at the first match, so when several badges list the task
        // only the earliest in the list is used; if none match, found ends as null.
        Iterator it = badgeList.iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            BadgeQuestTaskData badgeQuestTaskData = (BadgeQuestTaskData) found;
            String cardTaskId = this.taskId;
            badgeQuestTaskData.getClass();
            Intrinsics.checkNotNullParameter(cardTaskId, "taskId");
            if (badgeQuestTaskData.getTaskIds().contains(cardTaskId)) {
                break;
            }
        }
        BadgeQuestTaskData matchingBadge = (BadgeQuestTaskData) found;
        // With no matching badge nothing is launched or logged, and the callback still returns
        // Unit.
        if (matchingBadge != null) {
            // Tying the coroutine to the lifecycle scope cancels it with the activity.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CheckBadgeQuestCoroutine(matchingBadge, this.taskId, null));
            Bundle bundle = new Bundle();
            String cardName = this.taskId;
            bundle.putString("badgeKey", matchingBadge.badgeKey);
            // The task id is logged under the key cardName.
            bundle.putString("cardName", cardName);
            Unit unit = Unit.INSTANCE;
            EventLogger.logEvent(bundle, "BadgeTask_PaintingTask_onCreate");
        }
        return Unit.INSTANCE;
    }
}
