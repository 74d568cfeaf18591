/*
 * Confirmation dialog fragment that inflates the delete-confirm layout, sets up its window and
 * attaches click listeners to a delete text and a cancel text. The nested DeleteConfirmListener
 * interface declares onConfirm and onCancel callbacks, and the nullable listener field holds one
 * for code outside this class. Both click listeners are built from this dialog and a number.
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
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CloseClickListener;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    @Nullable
    public DeleteConfirmListener listener;

    public interface DeleteConfirmListener {
        void onCancel();

        void onConfirm();
    }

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
        // the container itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_delete_confirm, viewGroup);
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
        // Both views are cast to AppCompatTextView, so the layout must declare these ids with that
        // type or the cast throws.
        View findViewById = view.findViewById(R.id.tv_delete);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tv_delete)");
        ((AppCompatTextView) findViewById).setOnClickListener(new CloseClickListener(this, 22));
        View findViewById2 = view.findViewById(R.id.tv_cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_cancel)");
        ((AppCompatTextView) findViewById2).setOnClickListener(new ClickDispatcher(this, 26));
    }
}
