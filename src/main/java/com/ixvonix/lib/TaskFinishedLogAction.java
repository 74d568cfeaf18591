/*
 * Runs as a no-argument Kotlin lambda for the finished-task screen. It first shows the diamond
 * in-app offer for the task, but only when the network is available and
 * BooleanConstants.iabDiamond is set. It then always logs a screen event and returns Unit.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.PaintingTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TaskFinishedLogAction extends Lambda implements Function0 {
    public final TaskFinishedWithRecommendListActivity activity;
    public final PaintingTask task;
    public final String cardName;
    public final String from;
    public final boolean firstPic;

    @Override
    public final Object invoke() {
        if (NetworkUtils.isNetworkAvailable() && BooleanConstants.iabDiamond) {
            TaskFinishedWithRecommendListActivity activity = this.activity;
            PaintingTask task = this.task;
            activity.showIabForDiamond(task);
        }

        // The event name is the activity's analytics prefix plus _onCreate; for example, a prefix
        // X gives X_onCreate.
        String eventName = this.activity.getAnalyticsPrefix() + "_onCreate";
        Bundle bundle = new Bundle();
        bundle.putString("category", this.activity.sourcePage);
        bundle.putString("cardName", this.cardName);
        bundle.putString("from", this.from);
        bundle.putBoolean("firstpic", this.firstPic);
        bundle.putString("segmented", "off");
        EventLogger.logEvent(bundle, eventName);
        return Unit.INSTANCE;
    }

    public TaskFinishedLogAction(TaskFinishedWithRecommendListActivity activity, PaintingTask task, String cardName, String from, boolean firstPic) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = activity;
        this.task = task;
        this.cardName = cardName;
        this.from = from;
        this.firstPic = firstPic;
    }
}
