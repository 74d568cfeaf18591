/*
 * Shows a non-cancelable dialog that displays a price passed in its arguments and lets the user
 * confirm or close. Factory.newInstance stores the price under "extra_price", and onViewCreated
 * reads it back into the text view and attaches click handlers to the confirm area and the close
 * icon. A confirm reaches the caller only through the listener field, which onViewCreated$lambda$0
 * calls when it is set.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DiamondPurchaseConfirmDialog extends BaseDialogFragment {

    public static final int DEFAULT_INT = 0;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static final class Factory {

        @NotNull
        public static DiamondPurchaseConfirmDialog newInstance(int price) {
            final DiamondPurchaseConfirmDialog dialog = new DiamondPurchaseConfirmDialog();
            // With cancelation off, a back press or a touch outside doesn't dismiss the dialog, so
            // it closes through its own views or through code.
            dialog.setCancelable(false);
            final Bundle bundle = new Bundle();
            // The key must match the one read in onViewCreated; a price of 50 stored here is later
            // shown as "50".
            bundle.putInt("extra_price", price);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    /**
     * Assigned by the caller after newInstance and not kept in the arguments, so an instance
     * recreated by the system starts with it null until it is set again.
     */
    @Nullable
    public OnConfirmListener listener;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so it happens before onCreateView builds the content.
        applyDialogStyle();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.dialog_diamond_purchase_confirm, container);
        final Dialog floginDialog = getDialog();
        // Window setup is skipped when the fragment has no dialog or the dialog has no window yet;
        // the inflated view is still returned.
        if (floginDialog != null) {
            final Window window = floginDialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final View findViewById = view.findViewById(R.id.cl_diamond_confirm);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.cl_diamond_confirm)");
        ((ConstraintLayout) findViewById).setOnClickListener(new PreviewClickListener(this, 28));
        final View findViewById2 = view.findViewById(R.id.iv_diamond_confirm_text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.iv_diamond_confirm_text)");
        final Bundle arguments = getArguments();
        ((AppCompatTextView) findViewById2).setText(String.valueOf((arguments != null) ? Integer.valueOf(arguments.getInt("extra_price", 0)) : null));
        final View findViewById3 = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.iv_close)");
        ((AppCompatImageView) findViewById3).setOnClickListener(new ClickRouter(this, 25));
    }

    /**
     * Does nothing when no listener is set, otherwise calls onConfirm once; it doesn't dismiss the
     * dialog itself.
     */
    public static final void onViewCreated$lambda$0(final DiamondPurchaseConfirmDialog dialog, final View it) {
        final OnConfirmListener listener = dialog.listener;
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
