/*
 * Handles the next-button click on the task-finished greeting screen. It logs an
 * IncentivePage_onClick event, builds an intent for the recommend-list screen from the task and
 * theme values captured at construction, and posts a delayed action on the next button. It then
 * starts that intent through startActivityWithAdCheck, which reports the intent for ad-click
 * detection before starting it.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.norsalix.art.activity.TaskFinishGreetActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class RecommendListClickListener implements View.OnClickListener
{
    public final TaskFinishGreetActivity activity;
    public final int index;
    public final String moduleKey;
    public final String taskId;
    public final String themeBrief;
    public final String themeKey;
    public final String themeName;
    public final String themePreview;
    public final String from;

    public RecommendListClickListener(final TaskFinishGreetActivity activity, final String taskId, final String from, final int index, final String themeKey, final String themeName, final String themeBrief, final String themePreview, final String moduleKey) {
        this.activity = activity;
        this.taskId = taskId;
        this.from = from;
        this.index = index;
        this.themeKey = themeKey;
        this.themeName = themeName;
        this.themeBrief = themeBrief;
        this.themePreview = themePreview;
        this.moduleKey = moduleKey;
    }

    @Override
    public final void onClick(final View view) {
        final TaskFinishGreetActivity activity = this.activity;
        final String taskId = this.taskId;
        final String from = this.from;
        final int index = this.index;
        final String themeKey = this.themeKey;
        final String themeName = this.themeName;
        final String themeBrief = this.themeBrief;
        final String themePreview = this.themePreview;
        final String moduleKey = this.moduleKey;
        // Each captured String is checked and throws NullPointerException naming the captured
        // variable, for example "$taskId", when null; index is an int and needs no check.
        Intrinsics.checkNotNullParameter((Object)activity, "this$0");
        Intrinsics.checkNotNullParameter((Object)taskId, "$taskId");
        Intrinsics.checkNotNullParameter((Object)from, "$from");
        Intrinsics.checkNotNullParameter((Object)themeKey, "$themeKey");
        Intrinsics.checkNotNullParameter((Object)themeName, "$themeName");
        Intrinsics.checkNotNullParameter((Object)themeBrief, "$themeBrief");
        Intrinsics.checkNotNullParameter((Object)themePreview, "$themePreview");
        Intrinsics.checkNotNullParameter((Object)moduleKey, "$moduleKey");
        final Bundle bundle = BundleFactory.bundleOf("button", "next");
        EventLogger.logEvent(bundle, "IncentivePage_onClick");
        final Intent intent = TaskFinishedWithRecommendListActivity.Companion.createIntent((Context)activity, taskId, from, index, themeKey, themeName, themeBrief, themePreview, moduleKey, true);
        final View nextButton = activity.nextButton;
        // When nextButton is null only the delayed action is skipped; the event is still logged
        // and the next screen still starts.
        if (nextButton != null) {
            // postDelayed queues the action 500 ms later on the button's message queue, so it runs
            // only after this onClick has returned and the start request has been made.
            nextButton.postDelayed((Runnable)new DispatchRunnable2((Object)activity, 13), 500L);
        }
        startActivityWithAdCheck((Context)activity, intent);
    }

    // Logs the call and reports the intent for ad-click detection before starting it; a null intent is ignored.
    public static void startActivityWithAdCheck(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
