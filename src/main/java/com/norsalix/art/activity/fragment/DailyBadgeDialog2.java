/*
 * Shows a non-cancelable dialog whose title and count label reflect an amount passed in through
 * the fragment arguments. BadgeDialogFactory.newInstance stores the amount under "count".
 * onViewCreated reads it back, fills the two text views, and hands the amount and this fragment to
 * the listeners on the badge and close views. It then logs an event whose name embeds the amount.
 * The style is set in onCreate before any view exists, and the window is configured as soon as the
 * layout is inflated.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import com.ixvonix.lib.Analytics2;
import com.ixvonix.lib.ImageClickBinder;
import com.ixvonix.lib.RetryBinder;
import kotlin.text.StringsKt;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DailyBadgeDialog2 extends BaseDialogFragment {
    public static final int DEFAULT_COUNT;
    @Nullable
    public AppCompatTextView tvTitle;
    @Nullable
    public AppCompatTextView tvCount;

    static {
        DEFAULT_COUNT = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, R.style.TransparentTheme);
        this.applyDialogStyle();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_daily_badge_collect_success, container);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }

        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        // A missing arguments bundle, or one without "count", yields 0, so the title shows 0 and
        // the count label keeps its layout text.
        int count = bundle != null ? bundle.getInt("count") : 0;
        this.tvTitle = (AppCompatTextView) view.findViewById(R.id.tv_title);
        this.tvCount = (AppCompatTextView) view.findViewById(R.id.tv_count);
        view.findViewById(R.id.tv_my_badge).setOnClickListener(new ImageClickBinder(count, this));
        view.findViewById(R.id.iv_close).setOnClickListener(new RetryBinder(count, this));
        Context parentActivity = this.getActivity();
        // Without an attached activity the two click listeners are still set, but the texts are
        // never filled and the event is not logged.
        if (parentActivity == null) {
            return;
        }

        String tipsText = parentActivity.getResources().getString(R.string.get_pumpkin_reward_tips);
        Intrinsics.checkNotNullExpressionValue(tipsText, "parentActivity.resources\u2026.get_pumpkin_reward_tips)");
        // Every literal "300" in the resource string is replaced by the amount, matching case
        // exactly because ignoreCase is false; e.g. count 50 turns each "300" into "50" before the
        // result is parsed as HTML.
        String text = StringsKt.replace(tipsText, "300", String.valueOf(count), false);
        TextView titleView = this.tvTitle;
        if (titleView != null) {
            titleView.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        // A zero or negative amount leaves the count label untouched; an amount of 25 makes it
        // read "+ 25".
        if (count > 0) {
            TextView countView = this.tvCount;
            if (countView != null) {
                countView.setText("+ " + count);
            }
        }

        // The amount is formatted into the event name, e.g. 7 gives
        // "Daily_7PropEarned_Dialog_onCreate"; the copied one-element array simply serves as the
        // varargs.
        String eventName = String.format("Daily_%sPropEarned_Dialog_onCreate", Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
        Intrinsics.checkNotNullExpressionValue(eventName, "format(...)");
        EventLogger.logEvent(eventName);
    }

    public static final class BadgeDialogFactory {
        @NotNull
        public static DailyBadgeDialog2 newInstance(int count) {
            DailyBadgeDialog2 dialog = new DailyBadgeDialog2();
            // Set before the dialog is shown, so a back press or an outside tap cannot dismiss it.
            dialog.setCancelable(false);
            Bundle bundle = new Bundle();
            // This key must match the one onViewCreated reads, or the dialog falls back to 0.
            bundle.putInt("count", count);
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
