/*
 * Restart confirmation dialog. onCreate applies the dialog style, onCreateView inflates the
 * restart layout and sets up the dialog window, and onViewCreated gives the restart and cancel
 * text views their click listeners. ConfirmListener is the two-outcome contract a host can assign
 * through the nullable listener field.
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
import com.ixvonix.lib.DispatchClickListener;
import com.ixvonix.lib.SwitchClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogFragment extends BaseDialogFragment {
    public static final int FLAG_NONE = 0;
    @Nullable
    public ConfirmListener listener;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Runs in onCreate, so the style is in place before DialogFragment builds its dialog later
        // in the lifecycle.
        applyDialogStyle();
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The two-argument inflate attaches the layout to viewGroup when viewGroup is non-null,
        // and then returns viewGroup instead of the layout root.
        View inflate = layoutInflater.inflate(R.layout.dialog_restart_confirm, viewGroup);
        Dialog dialog = getDialog();
        // Window setup is skipped without error when there is no dialog or no window yet.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.tv_restart);
        // Throws with this message if the layout has no tv_restart view, so a renamed id fails
        // here and not later.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_restart)");
        ((AppCompatTextView) findViewById).setOnClickListener(new DispatchClickListener(this, 9));
        View findViewById2 = view.findViewById(R.id.tv_cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_cancel)");
        ((AppCompatTextView) findViewById2).setOnClickListener(new SwitchClickListener(this, 11));
    }

    /**
     * The two outcomes of the dialog: confirm the restart or cancel it.
     */
    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }
}
