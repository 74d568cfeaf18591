/*
 * Shows the low-pumpkin dialog, which offers a watch-ad button and a gallery button. onCreate
 * applies the shared dialog style, and onCreateView inflates the layout and adjusts the window
 * when the dialog has one. onViewCreated keeps the loading view and the watch-ad icon as fields,
 * attaches listeners to both buttons and logs a creation event.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.DailyAdListener;
import com.ixvonix.lib.DispatchClickListener;
import com.ixvonix.lib.EmptyClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LowPumpkinDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE;

    @Nullable
    public View loadingView;
    @Nullable
    public View watchAdIcon;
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
        View inflate = layoutInflater.inflate(R.layout.dialog_low_pumpkin, viewGroup);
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
        this.loadingView = view.findViewById(R.id.loading);
        this.watchAdIcon = view.findViewById(R.id.iv_watch_ad);
        // Both listeners receive this dialog; the watch-ad and gallery actions are defined in
        // their listener classes.
        view.findViewById(R.id.btn_watch_ad).setOnClickListener(new EmptyClickListener(this, 11));
        view.findViewById(R.id.btn_gallery).setOnClickListener(new DispatchClickListener(this, 8));
        // This event is logged on every view creation, including when the view is recreated, not
        // once per dialog instance.
        EventLogger.logEvent("Daily_AdDialog_onCreate");
    }
}
