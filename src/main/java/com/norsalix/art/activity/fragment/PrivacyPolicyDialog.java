/*
 * Shows the privacy policy prompt, with one text view that opens the policy and a second text view
 * with its own click handler. Tapping the link calls the listener's onPrivacyPolicyClick when a
 * listener is set. Otherwise the dialog starts a view intent for the policy page itself. The
 * second view's tap goes through a ClickDispatcher4 built with this fragment and a fixed code. The
 * window is configured right after inflation.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.ClickDispatcher4;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyDialog extends BaseDialogFragment {
    public static final int DEFAULT_STATE;

    /** Whether a screen may offer the dialog at launch; the remote key then decides. */
    public static boolean enabled = true;

    /** Told of a tap on the policy link and of the user's agreement; may be null. */
    @Nullable
    public StateChangeListener privacyPolicyStateChangeListener;

    /** The host's handling of the policy link and of the agreement. */
    public interface StateChangeListener {
        void onPrivacyPolicyClick();

        void onAgree();
    }

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.applyDialogStyle();
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_privacy_policy, container);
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
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View found = view.findViewById(R.id.tv_please_read_link);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_please_read_link)");
        AppCompatTextView tvDetailLink = (AppCompatTextView) found;
        // A set listener takes over the tap completely, and the built-in page launch is skipped.
        tvDetailLink.setOnClickListener(v -> {
            if (privacyPolicyStateChangeListener != null) {
                privacyPolicyStateChangeListener.onPrivacyPolicyClick();
                return;
            }
            // Opens the privacy policy page, the same page the stores link to.
            try {
                // startActivity throws when no app can handle the view intent or the fragment is
                // no longer attached; the exception is reported, and the tap then has no other
                // effect.
                startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("http://coloring.example/paint_color_privacy.html")));
            } catch (Exception e) {
                com.ixvonix.lib.ErrorReporter.report(e);
            }
        });
        found = view.findViewById(R.id.tv_yes);
        Intrinsics.checkNotNullExpressionValue(found, "view.findViewById(R.id.tv_yes)");
        AppCompatTextView tvConfirm = (AppCompatTextView) found;
        // The fragment and the code 10 are handed to ClickDispatcher4, which decides how the tap
        // is handled.
        tvConfirm.setOnClickListener(new ClickDispatcher4(this, 10));
        // Logged on every view creation, including recreation after a configuration change.
        EventLogger.logEvent("PrivacyPolicy_Window_onCreate");
    }

}
