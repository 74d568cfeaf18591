/*
 * Reward dialog with a close button and a go button. onCreate applies the shared dialog style, and
 * onCreateView inflates the layout and sets up the dialog window. onViewCreated finds both
 * buttons, attaches their click listeners and logs that the dialog was shown. dismissCallback is
 * nullable and is neither set nor read in this class.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.SwitchClickListener;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SwimRewardDialogFragment extends BaseDialogFragment {
    public ImageView btnClose;
    public TextView btnGo;
    @Nullable
    public Function0<Unit> dismissCallback;
    public static final int defaultTheme = 0;
    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
    }
    @Nullable
    @Override
    public View onCreateView (@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With a non-null container, this two-argument inflate attaches the layout to it and
        // returns the container instead of the layout root.
        View inflate = inflater.inflate(R.layout.dialog_swim_reward, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Window setup happens only if the dialog and its window exist when the view is
            // created.
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }
    @Override
    public void onViewCreated (@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_close)");
        this.btnClose = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_btn)");
        this.btnGo = (TextView) findViewById2;
        // The lookups above throw if a view is missing, so an absent iv_close or tv_btn fails
        // before any listener is set.
        View btnClose = this.btnClose;
        if (btnClose != null) {
            btnClose.setOnClickListener(new SwitchClickListener(this,15));
            View btnGo = this.btnGo;
            if (btnGo != null) {
                btnGo.setOnClickListener(new ClickDispatcher4(this,16));
                // The show event is logged only after both buttons are found and wired; the empty
                // Bundle means it carries no parameters.
                EventLogger.logEvent(new Bundle(), "BikiniEvent_GetGiftDialog_show");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("btnGo");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnClose");
        throw null;
    }
}
