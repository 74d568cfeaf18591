/*
 * Single-argument function bound to a PaintingTaskListActivity and invoked with a list key string.
 * It throws if the key is null or the activity's paintingTaskListViewModel is not yet set. It then
 * checks network availability, compares the key against a set of fixed strings and reads
 * KeyConstants.remoteKey, and it always returns Unit when no exception is raised.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskListKeyAction extends Lambda implements Function1 {
    public final PaintingTaskListActivity activity;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "listKey");
        // Throws UninitializedPropertyAccessException, so the view model must be assigned before
        // this action runs.
        if (this.activity.paintingTaskListViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskListViewModel");
            throw null;
        }
        boolean z = true;
        // The flag becomes false only when no network is available. With a network it stays true
        // whatever the key comparisons return.
        if (NetworkUtils.isNetworkAvailable()) {
            if (!(Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, "KmWcXonF4A") || Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, "") || Intrinsics.areEqual(str, ""))) {
                Intrinsics.areEqual(str, "");
            }
        } else {
            z = false;
        }
        if (z) {
            String remoteKey = KeyConstants.remoteKey;
        } else {
            String remoteKey = KeyConstants.remoteKey;
        }
        return Unit.INSTANCE;
    }

    public TaskListKeyAction(PaintingTaskListActivity activity) {
        // The arity of 1 matches Function1.
        super(1);
        this.activity = activity;
    }
}
