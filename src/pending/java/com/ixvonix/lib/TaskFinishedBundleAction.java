/*
 * Builds a Bundle holding the activity's source page as "category" and the given card name, then
 * logs it through EventLogger as a "TaskFinishedActivity_onCreate" event each time it is invoked.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskFinishedBundleAction extends Lambda implements Function0 {

    public final TaskFinishedWithRecommendListActivity activity;

    public final String cardName;

    public TaskFinishedBundleAction(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, String str) {
        // The arity passed to Lambda is 0, matching the no-argument Function0 it implements.
        super(0);
        this.activity = taskFinishedWithRecommendListActivity;
        this.cardName = str;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        // sourcePage is read when invoked, not when constructed.
        bundle.putString("category", this.activity.sourcePage);
        bundle.putString("cardName", this.cardName);
        ut4 unit = ut4.a;
        EventLogger.logEvent(bundle, "TaskFinishedActivity_onCreate");
        // The result is ut4.a, not the Bundle.
        return ut4.a;
    }
}
