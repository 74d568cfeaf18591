/*
 * Shows a guide dialog for the news module. onCreate applies the base dialog style. onCreateView
 * inflates the layout and sets up the dialog window when one exists. onViewCreated records in
 * preferences that the guide has been shown, wires the close icon and the go button, and logs a
 * show event. The flag is written as soon as the view is created, so the guide counts as shown
 * even if the user never taps a control.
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

import com.ixvonix.lib.SwitchClickListener;
import com.ixvonix.lib.DispatchClickListener;
import com.ixvonix.lib.GuideActions;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class NewsModuleGuideDialog extends BaseDialogFragment {
    public static final int STABLE = 0;
    @Nullable
    public GuideActions listener;

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        applyDialogStyle();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_news_module_guide, viewGroup, false);
        // getDialog returns null when the fragment is not shown as a dialog, and the window can
        // also be null, hence both checks before the window setup.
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
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Needs an attached activity for the preferences context. If the fragment has no
            // activity, the shown flag is not saved, but the buttons are still wired and the event
            // is still logged.
            PreferenceUtils.putBoolean(activity, "prefAlreadyShowNewsGuide", true);
        }
        ((AppCompatImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new DispatchClickListener(this, 3));
        ((AppCompatTextView) view.findViewById(R.id.tv_go_button)).setOnClickListener(new SwitchClickListener(this, 3));
        EventLogger.logEvent("Newspage_guide_show");
    }
}
