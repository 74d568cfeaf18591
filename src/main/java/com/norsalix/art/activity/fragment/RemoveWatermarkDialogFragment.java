/*
 * Confirmation dialog for removing a watermark, shown full screen. onCreateView inflates the
 * confirm layout and, only when a Dialog window exists, hands that window to WindowUtils for
 * setup. onViewCreated attaches click handlers to the cancel and OK text views, giving each this
 * fragment and a different integer argument. The handlers are wired only while an activity is
 * attached. The listener field holds an optional ConfirmListener whose onConfirm takes no
 * arguments.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.SwitchClickListener;
import com.ixvonix.lib.ClickDispatcher4;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveWatermarkDialogFragment extends BaseDialogFragment {
    public static final int NO_VALUE = 0;
    @Nullable
    public ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setFullScreen();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_remove_watermark_confirm, viewGroup);
        // getDialog is null when the fragment is not shown as a dialog, so the window setup is
        // skipped in that case.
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
        // With no activity attached, both buttons keep no click handler.
        if (getActivity() != null) {
            View findViewById = view.findViewById(R.id.tv_cancel);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_cancel)");
            ((AppCompatTextView) findViewById).setOnClickListener(new SwitchClickListener(this, 10));
            View findViewById2 = view.findViewById(R.id.tv_ok);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_ok)");
            ((AppCompatTextView) findViewById2).setOnClickListener(new ClickDispatcher4(this, 11));
        }
    }
}
