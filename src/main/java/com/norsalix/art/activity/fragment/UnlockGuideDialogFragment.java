/*
 * Guide dialog for unlocking an event. onCreateView inflates the layout and configures the dialog
 * window when one exists. onViewCreated looks up the close and submit views and attaches library
 * click listeners to whichever are found. When an activity is attached, it then stores the
 * prefAlreadyShowEventUnlockGuideDialog flag as true and logs a show event.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.Resettable;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Class: 活动解锁指引
 */
public final class UnlockGuideDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_TYPE = 0;

    @Nullable
    public Resettable controller;

    @Nullable
    public AppCompatImageView closeButton;
    @Nullable
    public AppCompatTextView submitButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.applyDialogStyle();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // container is passed as the root, so the view is attached when container is non-null. The
        // window is set up only if a dialog and its window both exist.
        View view = inflater.inflate(R.layout.dialog_event_unlcok_guide, container);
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
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // These lookups are not null-checked. A layout missing either view leaves it unwired
        // instead of throwing, unlike the other dialogs here.
        this.closeButton = view.findViewById(R.id.iv_close);
        this.submitButton = view.findViewById(R.id.tv_submit);

        View childView;
        if ((childView = this.closeButton) != null) {
            childView.setOnClickListener(new ClickDispatcher(this, 27));
        }
        if ((childView = this.submitButton) != null) {
            childView.setOnClickListener(new HeaderClickListener(this, 2));
        }

        // Preferences need a Context, so nothing is stored or logged without an activity. The flag
        // is written on every view creation, and writing true again leaves it unchanged.
        FragmentActivity parentActivity = this.getActivity();
        if (parentActivity == null) {
            return;
        }
        // 标记活动解锁指引已展示
        PreferenceUtils.putBoolean(parentActivity, "prefAlreadyShowEventUnlockGuideDialog", true);
        EventLogger.logEvent("Event_Unlockedguide_show");
    }

}
