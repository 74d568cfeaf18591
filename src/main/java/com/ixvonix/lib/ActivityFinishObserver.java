/*
 * Ends a module-event activity when a Completable finishes. An error only finishes the activity.
 * Completion credits diamondCount to balanceModel, tells the model the event is over, then
 * finishes.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import com.norsalix.art.activity.ModuleEventFinishActivity;

import org.jetbrains.annotations.NotNull;

public final class ActivityFinishObserver implements CompletableObserver {
    public final ModuleEventFinishActivity activity;

    public ActivityFinishObserver(ModuleEventFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public final void onError(@NotNull Throwable e) {
        activity.finish();
    }

    @Override
    public final void onComplete() {
        // The reward is credited only once
        if (!activity.canFinish) {
            activity.balanceModel.addDiamonds(activity.diamondCount);
            // Setting canFinish right after the credit stops a repeated onComplete from adding the
            // diamonds again, while finishEvent and finish still run each time.
            activity.canFinish = true;
        }
        activity.model.finishEvent();
        activity.finish();
    }
}
