/*
 * Enables the feedback activity's submit view only while at least one feedback item is checked,
 * and updates it on each checked-set change that FeedbackAdapter reports.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.FeedbackActivity;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSubmitEnabler implements FeedbackAdapter.OnCheckedChangedListener {
    public final FeedbackActivity activity;

    public FeedbackSubmitEnabler(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public final void onCheckedChanged(@NotNull HashSet<FeedbackItem> checkedSet) {
        Intrinsics.checkNotNullParameter(checkedSet, "checkedSet");
        View view = this.activity.tvSubmit;
        if (view != null) {
            view.setEnabled(!checkedSet.isEmpty());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("tvSubmit");
            throw null;
        }
    }
}
