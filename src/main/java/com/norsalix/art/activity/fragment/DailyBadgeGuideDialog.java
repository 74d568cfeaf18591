/*
 * Shows the daily-badge guide dialog: onCreate applies the shared dialog style, onCreateView
 * inflates the layout and adjusts the window when one exists, and onViewCreated attaches a click
 * listener to the start-now view and logs that the dialog was created.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.DailyAdListener;
import com.ixvonix.lib.EmptyClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DailyBadgeGuideDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE;
    @Nullable
    public DailyAdListener listener;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        applyDialogStyle();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Window window;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // With a non-null container, the layout is attached to it and the container is returned
        // instead of the layout.
        View inflate = layoutInflater.inflate(R.layout.dialog_guide_daily_badge, viewGroup);
        Dialog dialog = getDialog();
        if (!(dialog == null || (window = dialog.getWindow()) == null)) {
            WindowUtils.setupDialogWindow(0, window, 1);
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The listener receives this dialog; what happens on a start-now click is defined in
        // EmptyClickListener, not here.
        view.findViewById(R.id.view_start_now).setOnClickListener(new EmptyClickListener(this, 3));
        // The event is logged under the name "Update_Dialog_onCreate", so analytics for this
        // dialog appear under that name. It is logged again each time the view is recreated.
        EventLogger.logEvent("Update_Dialog_onCreate");
    }
}
