/*
 * Dialog fragment for the widget guide. It inflates the widget-guide layout, sets up its window,
 * wires the close and add-widget buttons to click listeners, increments a stored show counter and
 * logs a show event each time its view is created.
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

import com.ixvonix.lib.DispatchClickListener;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.SwitchClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class WidgetGuideDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        applyDialogStyle();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // With a non-null container, this inflate attaches the layout to the container and returns
        // the container rather than the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.dialog_widget_event_guide, viewGroup);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((AppCompatImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new DispatchClickListener(this, 11));
        ((AppCompatTextView) view.findViewById(R.id.tv_add_widget)).setOnClickListener(new SwitchClickListener(this, 16));
        // getActivity() is null when the fragment is detached; in that case the counter is not
        // updated, but the event is still logged.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // prefWidgetGuideDialogShowCount is read, incremented and written back, so starting
            // from 0 it holds 3 after three shows.
            PreferenceUtils.putInt(activity, PreferenceUtils.getInt(activity, 0, "prefWidgetGuideDialogShowCount") + 1, "prefWidgetGuideDialogShowCount");
        }
        EventLogger.logEvent("Widget_GuideDialog_Show");
    }
}
