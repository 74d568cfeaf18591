package com.ixvonix.lib;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Caches the brief, opens PaintingTaskActivity for it from the discover fragment, then runs
 * onDone.
 */
public final class TaskClickCallback extends Lambda implements Function0 {
    public final PaintingTaskBrief brief;
    public final DiscoverFragment fragment;
    public final Function0<Unit> onDone;
    public final String source;

    /**
     * Returns Unit so Kotlin callers can use this as a () -> Unit. Keep the order: cache the
     * brief, then open the screen, then run onDone.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment discoverFragment = this.fragment;
        PaintingTaskBrief paintingTaskBrief = this.brief;
        String str = this.source;
        int i = DiscoverFragment.DEFAULT_POSITION;
        PaintingTaskManager.PaintingTaskStore paintingTaskStore = PaintingTaskManager.STORE;
        // requireActivity and requireContext throw if the fragment is not attached, so this must
        // run while it is attached.
        Application application = discoverFragment.requireActivity().getApplication();
        // Throws with this expression text in the message if the activity has no application,
        // before anything is cached.
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        // The brief is cached before the start request, so it is already stored when the painting
        // screen is launched.
        PaintingTaskManager.PaintingTaskStore.cacheTaskBrief(application, paintingTaskBrief);
        String str2 = PaintingTaskActivity.pendingTaskId;
        Context requireContext = discoverFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The intent carries the brief plus its theme key, name and brief, its preview and its
        // module key.
        startActivityTracked(discoverFragment,
                PaintingTaskActivity.IntentFactory.createIntentWithDefaults(requireContext, paintingTaskBrief, str, paintingTaskBrief.getThemeKey(), paintingTaskBrief.getThemeName(), paintingTaskBrief.getThemeBrief(),
                paintingTaskBrief.getPreview(false, false), paintingTaskBrief.getModuleKey()));
        // Runs after the start request and only if nothing earlier threw.
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

    /**
     * super(0) is the lambda's arity: invoke takes no arguments.
     */
    public TaskClickCallback(DiscoverFragment discoverFragment, PaintingTaskBrief paintingTaskBrief, String str, Function0<Unit> onDone) {
        super(0);
        this.fragment = discoverFragment;
        this.brief = paintingTaskBrief;
        this.source = str;
        this.onDone = onDone;
    }

    // Reports the intent to the brand safety tracker before starting it; a null intent is ignored
    public static void startActivityTracked(Fragment fragment, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        // The intent is reported before the start, so it is recorded even if startActivity then
        // throws.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
