/*
 * Full-screen dialog that points the user to the daily pictures. onCreateView binds the layout by
 * hand and stores the binding. onViewCreated then clears the window background, marks the dialog
 * as shown in preferences, wires the button and logs creation. Tapping the button logs a click,
 * opens the painting task list and dismisses the dialog. onViewCreated depends on onCreateView
 * having run first, because it reads the binding that onCreateView stores.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickUtils;
import com.ixvonix.lib.DialogDailyCalendarLayoutBinding;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.RobotoBlackTextView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DailyCalendarDialog extends BaseDialogFragment {
    /**
     * Set only in onCreateView; reading it before that throws an uninitialized-property exception.
     */
    public DialogDailyCalendarLayoutBinding binding;

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        applyDialogStyle();
    }

    @Override // androidx.fragment.app.Fragment
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false, so the layout root is returned and the dialog attaches it itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_daily_calendar_layout, viewGroup, false);
        // i holds the id being checked, so the exception below names the first view that is
        // missing.
        int i = R.id.iv_content;
        // iv_content is only checked for presence; it is not stored in the binding.
        if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_content)) != null) {
            i = R.id.tv_check_it;
            RobotoBlackTextView robotoBlackTextView = (RobotoBlackTextView) ViewBindings.findChildViewById(inflate, R.id.tv_check_it);
            if (robotoBlackTextView != null) {
                // The cast requires the layout's root element to be a ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                this.binding = new DialogDailyCalendarLayoutBinding(constraintLayout, robotoBlackTextView);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                return constraintLayout;
            }
        }
        // Example: if iv_content is present but tv_check_it is missing, i holds tv_check_it's id,
        // so the message ends with that resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so only the layout's own drawing
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    // -1 is MATCH_PARENT, so the window is asked to fill the screen in both
                    // directions.
                    attributes.width = -1;
                    attributes.height = -1;
                }
            }
        }
        // Written every time the view is created, including after recreation, before the button is
        // wired.
        PreferenceUtils.putBoolean("prefDailyCalendarDialogShown", true);
        DialogDailyCalendarLayoutBinding dialogBinding = this.binding;
        if (dialogBinding == null) {
            // Throws if onCreateView did not set the binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RobotoBlackTextView robotoBlackTextView = dialogBinding.tvCheckIt;
        Intrinsics.checkNotNullExpressionValue(robotoBlackTextView, "binding.tvCheckIt");
        // Local class that captures the enclosing dialog, so invoke can start the activity from it
        // and dismiss it.
        final class GuideCheckItClickHandler extends Lambda implements Function1 {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj) {
                View clickedView = (View) obj;
                Intrinsics.checkNotNullParameter(clickedView, "it");
                // The click is logged before navigation, so it is recorded even if starting the
                // activity fails.
                Bundle params = BundleFactory.bundleOf("button", "Check it out");
                EventLogger.logEvent(params, "Daily_GuideDialog_onClick");
                DailyCalendarDialog dailyCalendarDialog = DailyCalendarDialog.this;
                Context context = clickedView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                // The intent is built from the clicked view's context, not the dialog's activity.
                safedkStartActivity(dailyCalendarDialog,
                        PaintingTaskListActivity.createIntent(context));
                // dismissAllowingStateLoss does not throw if the host state was already saved, for
                // example when the new activity covers this one first.
                DailyCalendarDialog.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }

            public GuideCheckItClickHandler() {
                // Arity 1, matching the single View argument of invoke.
                super(1);
            }

            // Reports the intent to SafeDK brand safety before starting the activity.
            public static void safedkStartActivity(Fragment fragment, Intent intent) {
                Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
                // With a null intent nothing is reported or started, but the log line above has
                // already been written.
                if (intent == null) {
                    return;
                }
                BrandSafetyUtils.detectAdClick(intent, "bolts");
                fragment.startActivity(intent);
            }
        }
        // The handler is attached through ClickUtils, not directly with setOnClickListener.
        ClickUtils.bindClick(robotoBlackTextView, new GuideCheckItClickHandler());
        // Logged once per view creation, after the button is wired.
        EventLogger.logEvent("Daily_GuideDialog_onCreate");
    }
}
