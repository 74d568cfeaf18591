/*
 * Confirmation dialog for a redeem action whose layout and displayed count come from its
 * arguments. onCreateView picks the layout from the "from" argument. onViewCreated binds the close
 * view, count text and button, shows the "count" argument and attaches click listeners built with
 * this dialog. confirmListener holds an optional confirmation callback.
 */
package com.norsalix.art.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.EmptyClickListener;
import com.ixvonix.lib.HeaderClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RedeemConfirmDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    /**
     * These three views are assigned only in onViewCreated, so they are null before it runs.
     */
    public AppCompatImageView closeButton;
    public AppCompatTextView countText;
    public ConstraintLayout buttonLayout;

    @Nullable
    public OnConfirmListener confirmListener;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle bundle = getArguments();
        // Missing arguments or a missing "from" key leave the default layout in place.
        String from = bundle != null ? bundle.getString("from") : null;
        // The default layout is kept for null, for "spd" and for any value that is not matched
        // below.
        int layoutId = R.layout.dialog_spd_redeem_confirm;
        if (from != null) {
            // The switch compares the string's hash code first and then confirms with equals, so
            // only the exact string "easter" selects dialog_easter_redeem_confirm.
            switch (from.hashCode()) {
                case 114087:
                    if (from.equals("spd")) {

                    }
                    break;
                case -1310300822:
                    if (from.equals("easter")) {
                        layoutId = R.layout.dialog_easter_redeem_confirm;
                    }
                    break;
            }
        }
        View view = inflater.inflate(layoutId, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Window setup runs only when both the dialog and its window exist.
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(R.id.iv_close);
        // Both layouts must contain iv_close, tv_count and cl_button with these view types. A
        // missing id fails the Kotlin null check, and a different view type fails the cast.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_close)");
        this.closeButton = (AppCompatImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_count);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_count)");
        this.countText = (AppCompatTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.cl_button);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.cl_button)");
        this.buttonLayout = (ConstraintLayout) findViewById3;
        Bundle bundle = getArguments();
        // Shows 0 when there are no arguments, and Bundle.getInt also returns 0 when the "count"
        // key is absent.
        int count = bundle != null ? bundle.getInt("count") : 0;
        TextView textView = this.countText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvCount");
            throw null;
        }
        textView.setText(String.valueOf(count));
        AppCompatImageView appCompatImageView = this.closeButton;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivClose");
            throw null;
        }
        appCompatImageView.setOnClickListener(new HeaderClickListener(this, 15));
        ConstraintLayout constraintLayout = this.buttonLayout;
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(new EmptyClickListener(this, 12));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("clButton");
            throw null;
        }
    }

    public interface OnConfirmListener {

        void onConfirm();
    }
}
