/*
 * Asks the user to confirm logging out. The factory creates a non-cancelable instance carrying the
 * caller's source under "extra_from", and getFrom reads it back with an empty-string fallback.
 * onCreateView chooses one of two layouts based on FeatureFlags.isUgcEnabled, and onViewCreated
 * binds the close, cancel and confirm handlers. The listener field is called through
 * LogoutConfirmListener once the logout step completes.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.ClickDispatcher2;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutDialog extends BaseDialogFragment {

    public static final int DEFAULT_CODE = 0;
    /**
     * Called by LogoutConfirmListener.onComplete; while null, that completion is ignored.
     */
    @Nullable
    public LogoutListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyDialogStyle();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view;
        // Both layouts must provide iv_close, tv_cancel and tv_confirm, because onViewCreated
        // looks them up by the same IDs and its null checks fail on any missing one.
        if (FeatureFlags.isUgcEnabled()) {
            view = inflater.inflate(R.layout.dialog_ugc_logout, container);
        } else {
            view = inflater.inflate(R.layout.dialog_log_out, container);
        }
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowUtils.setupDialogWindow(0, window, 1);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity requireActivity = getActivity();
        // With no attached activity, no handlers are bound and no event is logged.
        if (requireActivity == null) {
            return;
        }
        View findViewById = view.findViewById(R.id.iv_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_close)");
        ((AppCompatImageView) findViewById).setOnClickListener(new CloseClickListener(this, 1));
        View findViewById2 = view.findViewById(R.id.tv_cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_cancel)");
        ((AppCompatTextView) findViewById2).setOnClickListener(new ClickDispatcher4(this, 5));
        // Only the confirm handler receives the activity, which is captured here.
        View findViewById3 = view.findViewById(R.id.tv_confirm);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_confirm)");
        ((AppCompatTextView) findViewById3).setOnClickListener(new ClickDispatcher2(11, requireActivity, this));
        EventLogger.logEvent("Logout_Window_onCreate");
    }

    /**
     * Returns the source string passed to the factory, or an empty string when the arguments or
     * the key are missing.
     */
    public final String getFrom() {
        String from;
        Bundle arguments = getArguments();
        if (arguments != null) {
            from = arguments.getString("extra_from");
        } else {
            from = null;
        }
        if (from == null) {
            from = "";
        }
        return from;
    }

    public interface LogoutListener {
        void onLogout();
    }

    public static final class LogoutDialogFactory {
        @NotNull
        public static LogoutDialog newInstance(@NotNull String from) {
            LogoutDialog logoutDialog = new LogoutDialog();
            // Back presses and outside taps do not dismiss the dialog.
            logoutDialog.setCancelable(false);
            Bundle bundle = new Bundle();
            // Stored under the same key that getFrom reads.
            bundle.putString("extra_from", from);
            logoutDialog.setArguments(bundle);
            return logoutDialog;
        }
    }
}
