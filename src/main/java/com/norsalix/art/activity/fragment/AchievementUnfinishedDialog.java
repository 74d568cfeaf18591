/*
 * Hosts the unfinished-achievement dialog as a fragment. onCreate applies the shared dialog style.
 * onCreateView inflates the layout into the container and configures the dialog window.
 * onViewCreated stops early when the host activity is gone or already destroyed; otherwise it
 * reads the fragment arguments and the achievement registry.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixvonix.lib.WindowUtils;
import com.ixvonix.lib.AchievementRegistry;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AchievementUnfinishedDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is applied in onCreate, which the fragment lifecycle runs before onCreateView,
        // so it is in place before the view and window are built.
        applyDialogStyle();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View dialogView = inflater.inflate(R.layout.dialog_achievement_unfinished, container);
        // Both the dialog and its window may be null. In that case window setup is skipped, but
        // the inflated view is still returned.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return dialogView;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Activity host = getActivity();
        // Nothing is read when the fragment has no host, or when the host is already destroyed.
        if (host == null) {
            return;
        } else {
            if (host.isDestroyed()) {
                return;
            }
        }
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            arguments.getInt("achievement_id");
        }
        LinkedHashMap achievements = AchievementRegistry.achievements;
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
