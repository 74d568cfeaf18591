/*
 * One-argument Kotlin function that takes a Resource and, only when it reports success, launches a
 * WidgetRefreshJob for the activity and widget info in the activity view model's scope. Other
 * results are ignored, and every call returns Unit.
 */
package com.ixvonix.lib;

import androidx.lifecycle.ViewModelKt;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.widget.WidgetDataInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WidgetRefreshCallback extends Lambda implements Function1 {
    public final PaintingTaskListActivity activity;
    public final WidgetDataInfo info;

    public WidgetRefreshCallback(PaintingTaskListActivity paintingTaskListActivity, WidgetDataInfo widgetDataInfo) {
        super(1);
        this.activity = paintingTaskListActivity;
        this.info = widgetDataInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast assumes a Resource argument; any other type throws ClassCastException.
        if (((Resource) obj).isSuccess()) {
            PaintingTaskListActivity paintingTaskListActivity = this.activity;
            int marker = PaintingTaskListActivity.COMPANION_MARKER;
            uj5.u(ViewModelKt.getViewModelScope(paintingTaskListActivity.getViewModel()), qt0.c, 0, new WidgetRefreshJob(this.activity, this.info, null), 2);
        }
        return Unit.INSTANCE;
    }
}
