/*
 * Callback that takes a Boolean unlimited-hint flag and saves it through UnlimitedHintManager,
 * using the view model's application. It then stores the flag on the activity and calls
 * refreshUnlimitedHint so the activity can update. Returns Unit, as a Kotlin Function1.
 */
package com.ixvonix.lib;

import android.app.Application;

import com.norsalix.art.activity.PaintingTaskListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnlimitedHintObserver extends Lambda implements Function1 {
    public final PaintingTaskListActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Boolean isUnlimitedHint = (Boolean) obj;
        HintRewardViewModel hintRewardViewModel = this.activity.hintRewardViewModel;
        // hintRewardViewModel must be set before this callback runs; if it is null,
        // UninitializedPropertyAccessException is thrown before anything is saved.
        if (hintRewardViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hintRewardViewModel");
            throw null;
        }
        // A null flag fails here, before the manager or the activity is touched.
        Intrinsics.checkNotNullExpressionValue(isUnlimitedHint, "isUnlimitedHint");
        boolean value = isUnlimitedHint;
        UnlimitedHintManager unlimitedHintManager = UnlimitedHintManager.INSTANCE;
        Application application = hintRewardViewModel.application;
        unlimitedHintManager.getClass();
        UnlimitedHintManager.setUnlimitedHint(application, value);
        PaintingTaskListActivity paintingTaskListActivity = this.activity;
        // The activity field is set before refreshUnlimitedHint runs, so the refresh already sees
        // the new value.
        paintingTaskListActivity.isUnlimitedHint = isUnlimitedHint;
        paintingTaskListActivity.refreshUnlimitedHint();
        return Unit.INSTANCE;
    }

    public UnlimitedHintObserver(PaintingTaskListActivity paintingTaskListActivity) {
        super(1);
        this.activity = paintingTaskListActivity;
    }
}
