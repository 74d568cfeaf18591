/*
 * Builds a dialog from its own layout, sets up its window while the view is created, and then
 * gives the close icon and the watch-ad text each a listener object built with this fragment. The
 * loading view is kept in a field, and the creation is logged as an event.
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
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.LoadingView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleBucketDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Nullable
    public ActionCallback helper;
    /**
     * This stays null until onViewCreated has found the view, so any code that reads it before
     * then must handle null.
     */
    @Nullable
    public LoadingView loadingView;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment only uses the style if it is set before the dialog is built, which is why
        // the call sits in onCreate.
        this.setStyle(1, R.style.TransparentTheme);
        this.applyDialogStyle();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_double_bucket, container);
        // getDialog returns null when the fragment has no dialog, so both checks let window setup
        // be skipped.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }

        return view;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatImageView)view.findViewById(R.id.iv_close)).setOnClickListener(new PreviewClickListener(this, 29));
        ((AppCompatTextView)view.findViewById(R.id.tv_watch_ad)).setOnClickListener(new ClickRouter(this, 26));
        View loading = view.findViewById(R.id.view_loading);
        // The cast throws ClassCastException if the layout's view_loading is not a LoadingView.
        this.loadingView = (LoadingView)loading;
        EventLogger.logEvent("PaintingTask_DoubleBucketDialog_onCreate");
    }
}
