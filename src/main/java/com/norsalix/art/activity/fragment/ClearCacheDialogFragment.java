/*
 * Shows a dialog built from the clear-cache settings layout that offers a cancel and a confirm
 * text button. onCreate applies the base dialog style, onCreateView inflates the layout and sets
 * up the dialog's window, and onViewCreated gives each button a click handler built from this
 * fragment and its own numeric code.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ClearCacheDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_TYPE = 0;
    @Nullable
    public ConfirmListener listener;

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        applyDialogStyle();
    }

    @Nullable
    @Override
    public final View onCreateView(@org.jetbrains.annotations.NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The two-argument inflate attaches the layout to viewGroup when viewGroup is not null,
        // and in that case returns viewGroup rather than the inflated layout.
        View inflate = layoutInflater.inflate(R.layout.dialog_settings_clear_cache, viewGroup);
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is not shown as a dialog, and getWindow() can also
        // be null; either way the window setup is skipped and the view is still returned.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(@org.jetbrains.annotations.NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(R.id.tv_cancel);
        // Throws a NullPointerException if the layout has no view with this id, and the cast fails
        // if that view is not an AppCompatTextView; the same holds for the confirm button.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_cancel)");
        ((AppCompatTextView) findViewById).setOnClickListener(new ClickDispatcher(this, 23));
        View findViewById2 = view.findViewById(R.id.tv_confirm);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_confirm)");
        ((AppCompatTextView) findViewById2).setOnClickListener(new PreviewClickListener(this, 24));
    }

    public static interface ConfirmListener {
        void onConfirm();
    }
}
