/*
 * Shows a text list of report entries, filtered by what the user types. reportItems is a single
 * lazily created list of Pairs shared by every instance. showFilteredReports writes the entries
 * whose first value contains the filter, ignoring case, into tvText. onCreate binds the views and
 * attaches ReportTextWatcher and a click listener. onStart renders again with the current input,
 * so the list is refreshed each time the screen becomes visible.
 */
package com.norsalix.art.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.ReportTextWatcher;
import kotlin.text.StringsKt;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class EventReportActivity extends BaseActivity {
    /**
     * Created on first access by ArrayListProvider as an empty ArrayList; read here as a List of
     * Pair whose first value is a String and whose second may be null.
     */
    @NotNull
    public static final Lazy reportItems;

    public AppCompatEditText etInput;
    public AppCompatImageView ivDelete;
    public AppCompatTextView tvText;

    /**
     * Each match is written as its first value, then a newline, a tab and the second value when
     * that is not null, then a newline. For example ("load", "ok") gives load\n\tok\n. A null or
     * empty filter matches every entry; with no match tvText gets an empty string.
     */
    public final void showFilteredReports(String filter) {
        StringBuilder builder = new StringBuilder();
        Iterator<Pair> iterator = ((List<Pair>) EventReportActivity.reportItems.getValue()).iterator();

        while(true) {
            Pair it;
            do {
                if (!iterator.hasNext()) {
                    TextView textView = this.tvText;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvText");
                        throw null;
                    }

                    textView.setText((CharSequence)builder.toString());
                    return;
                }

                it = iterator.next();
            } while(filter != null && filter.length() != 0 && !StringsKt.contains((CharSequence)it.getFirst(), filter, true));

            builder.append((String)it.getFirst());
            if (it.getSecond() != null) {
                builder.append("\n\t");
                builder.append(it.getSecond());
            }

            builder.append("\n");
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_event_report);
        View view = this.findViewById(R.id.et_input);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.et_input)");
        this.etInput = (AppCompatEditText)view;
        view = this.findViewById(R.id.iv_delete);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_delete)");
        this.ivDelete = (AppCompatImageView)view;
        view = this.findViewById(R.id.tv_text);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.tv_text)");
        this.tvText = (AppCompatTextView)view;
        TextView input = this.etInput;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etInput");
            throw null;
        }

        input.addTextChangedListener((android.text.TextWatcher)(new ReportTextWatcher(this)));
        view = this.ivDelete;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivDelete");
            throw null;
        }

        view.setOnClickListener((android.view.View.OnClickListener)(new ClickRouter(this, 10)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppCompatEditText input = this.etInput;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("etInput");
            throw null;
        }

        Editable text = input.getText();
        // A null Editable becomes an empty filter, which lists every entry.
        String filter = text != null ? text.toString() : null;
        if (filter == null) {
            filter = "";
        }

        this.showFilteredReports(filter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        DetectTouchUtils.activityOnTouch("bolts", me);
        return super.dispatchTouchEvent(me);
    }

    static {
        // The list is built on first access, not at class load, and one list is shared for as long
        // as the class is loaded.
        reportItems = LazyKt.lazy(ArrayListProvider.INSTANCE);
    }
}
