/*
 * Shows the remove-mark layout with a close control and a tv_watch_ad control, each given this
 * dialog through its click listener class. onCreate applies the shared dialog style, and
 * onCreateView inflates the layout and configures the dialog window when one exists.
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

import com.ixvonix.lib.ActionCallback;
import com.ixvonix.lib.EmptyClickListener;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveMarkDialog extends BaseDialogFragment {

    @Nullable
    public ActionCallback listener;

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_remove_mark, container);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window setup is skipped when the dialog or its window is not yet available.
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The casts below require iv_close to be an AppCompatImageView and tv_watch_ad an
        // AppCompatTextView; if either ID is missing, findViewById returns null and setting its
        // listener throws a NullPointerException.
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatImageView) view.findViewById(R.id.iv_close)).setOnClickListener(new HeaderClickListener(this, 16));
        ((AppCompatTextView) view.findViewById(R.id.tv_watch_ad)).setOnClickListener(new EmptyClickListener(this, 13));
    }
}
