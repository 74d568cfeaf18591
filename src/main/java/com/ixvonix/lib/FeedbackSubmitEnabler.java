package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.FeedbackActivity;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;

public final class FeedbackSubmitEnabler implements FeedbackOptionAdapter.OnCheckedChangedListener {
    public final FeedbackActivity activity;

    public FeedbackSubmitEnabler(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onCheckedChanged(@NotNull HashSet<FeedbackOption> checkedSet) {
        Intrinsics.f(checkedSet, "checkedSet");
        View view = this.activity.tvSubmit;
        if (view != null) {
            view.setEnabled(!checkedSet.isEmpty());
        } else {
            // A missing tvSubmit view throws instead of silently leaving the button state
            // unchanged.
            Intrinsics.n("tvSubmit");
            throw null;
        }
    }
}
