/*
 * Shows a reward dialog for an amount passed in the arguments under "rewardCount", and dismisses
 * itself at once when that amount is not positive. For a positive amount it fills a multiplier
 * label and a formatted claim line. It then attaches handlers, each built with this fragment and a
 * fixed code, to the button view and the continue text, and logs an opening event. adListener is a
 * public field the caller sets.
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

import com.ixvonix.lib.DailyAdListener;
import com.ixvonix.lib.EmptyClickListener;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RewardBreakDialog extends BaseDialogFragment {
    public static final int DEFAULT_STATE;
    @Nullable
    public AppCompatTextView tvCount;
    @Nullable
    public AppCompatTextView tvRewardCount;
    @Nullable
    public View viewButton;
    @Nullable
    public AppCompatTextView tvContinue;
    public View loadingView;
    @Nullable
    public DailyAdListener adListener;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.RewardBreakDialogStyle);
        applyDialogStyle();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_reward_break, container);
        Dialog onCreateView = getDialog();
        if (onCreateView != null) {
            Window window = onCreateView.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Context parentActivity = getActivity();
        // Without an activity nothing is bound or logged, and the dialog stays on screen.
        if (parentActivity == null) {
            return;
        }
        Bundle bundle = getArguments();
        int count = bundle != null ? bundle.getInt("rewardCount") : 0;
        // A missing bundle or key reads as 0, so a dialog created without a count closes itself.
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws after
        // state has been saved.
        if (count <= 0) {
            dismissAllowingStateLoss();
            return;
        }

        tvCount = (AppCompatTextView) view.findViewById(R.id.tv_count);
        tvRewardCount = (AppCompatTextView) view.findViewById(R.id.tv_reward_count);
        viewButton = view.findViewById(R.id.view_button);
        tvContinue = (AppCompatTextView) view.findViewById(R.id.tv_continue);
        View loading = view.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(loading, "view.findViewById(R.id.loading)");
        loadingView = loading;

        // Each view is read back through a nullable field, so a view missing from the layout is
        // just skipped; e.g. count 3 shows "x3".
        TextView textView = tvCount;
        if (textView != null) {
            textView.setText(new StringBuilder("x").append(count));
        }

        TextView textView2 = tvRewardCount;
        if (textView2 != null) {
            // The count is the single format argument of the reward_break_claim string.
            textView2.setText(parentActivity.getResources().getString(R.string.reward_break_claim, Integer.valueOf(count)));
        }

        View view2 = viewButton;
        if (view2 != null) {
            view2.setOnClickListener(new HeaderClickListener(this, 17));
        }

        View view3 = tvContinue;
        if (view3 != null) {
            view3.setOnClickListener(new EmptyClickListener(this, 14));
        }

        // Logged only for a positive count, since zero or negative counts dismiss the dialog
        // before reaching this point.
        EventLogger.logEvent("AdsBreak_onCreate");
    }
}
