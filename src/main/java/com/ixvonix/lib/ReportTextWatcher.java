/*
 * Text watcher that refilters EventReportActivity's reports after each edit. It passes the field's
 * full current text to showFilteredReports; the before-change and on-change callbacks do nothing.
 */
package com.ixvonix.lib;

import android.text.Editable;
import android.text.TextWatcher;

import com.norsalix.art.activity.EventReportActivity;

import org.jetbrains.annotations.Nullable;

public final class ReportTextWatcher implements TextWatcher {
    public final EventReportActivity activity;

    public ReportTextWatcher(EventReportActivity eventReportActivity) {
        this.activity = eventReportActivity;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        String str;
        EventReportActivity eventReportActivity = this.activity;
        // A null editable falls back to the empty string, so the filter always receives a non-null
        // query.
        if (editable == null || (str = editable.toString()) == null) {
            str = "";
        }
        Object companion = EventReportActivity.reportItems;
        eventReportActivity.showFilteredReports(str);
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
    }
}
