/*
 * Dialog that offers a jigsaw companion app, shown at most once per stored preference. The static
 * show checks the caller's enable argument and the prefHasShownJigsawDialog flag before adding the
 * dialog. onViewCreated finds the close and install views, wires their clicks and then sets that
 * flag, so later show calls do nothing. isJigsawEnable reads only the feature flag.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import com.ixvonix.lib.FeatureFlags;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class JigsawInstallDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_CODE = 0;

    /** Whether the jigsaw companion app is offered in this build. */
    public static boolean isJigsawEnable(@NotNull Context context) {
        return FeatureFlags.isJigsawEnabled();
    }

    /** Offers the jigsaw companion app once, when enable is set and it was not offered before. */
    public static void show(@NotNull FragmentActivity activity, boolean enable, @NotNull FragmentManager fragmentManager) {
        // The flag is written only in onViewCreated, so every call made before the first dialog's
        // view exists passes this check.
        if (enable && !PreferenceUtils.getBoolean(activity, "prefHasShownJigsawDialog", false)) {
            new JigsawInstallDialogFragment().show(fragmentManager, "jigsaw_install_dialog");
        }
    }
    public ConstraintLayout clInstall;
    public AppCompatImageView ivClose;
    @Nullable
    public JigsawInstallListener listener;

    public interface JigsawInstallListener {
        void onConfirm();
    }

    /**
     * applyDialogStyle runs right after super.onCreate, before onCreateView builds the layout.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        applyDialogStyle();
    }
    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With a non-null container, this two-argument inflate attaches the layout to it and
        // returns the container; with null, it returns the inflated root.
        View inflate = inflater.inflate(R.layout.dialog_install_jigsaw, container);
        Dialog dialog = getDialog();
        // The window is set up only when the dialog and its window already exist at this point.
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
        FragmentActivity activity = getActivity();
        // Without an activity nothing is wired, no flag is saved and no event is logged, so the
        // dialog can be offered again.
        if (activity == null) {
            return;
        }
        View findViewById = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_close)");
        this.ivClose = (AppCompatImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.cl_install);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.cl_install)");
        this.clInstall = (ConstraintLayout) findViewById2;
        AppCompatImageView appCompatImageView = this.ivClose;
        if (appCompatImageView != null) {
            appCompatImageView.setOnClickListener(new ClickDispatcher4(this,3));
            ConstraintLayout constraintLayout = this.clInstall;
            if (constraintLayout != null) {
                constraintLayout.setOnClickListener(new HeaderClickListener(this, 7));
                // Saving the flag here rather than in show ties "already shown" to a view that was
                // actually created with an activity.
                PreferenceUtils.putBoolean(activity, "prefHasShownJigsawDialog", true);
                EventLogger.logEvent("JigsawInstall_GuideDialog_onCreate");
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("clInstallNow");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivClose");
        throw null;
    }
}
