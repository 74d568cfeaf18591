/*
 * Shows a borderless dialog that introduces the calendar feature. onCreateView inflates the layout
 * over a transparent window. onViewCreated then wires the views in order: it may fill the
 * description from HTML, set the click listeners and start a GIF. It also writes a preference
 * flag, logs an event and, when the caller passes a positive "marginStart" argument, shifts the
 * highlight view to that position. onDismiss passes the dismissal on to dismissListener when one
 * is set.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.DialogCallback;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.StringBuilders;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarGuideDialog extends BaseDialogFragment {

    /**
     * Looked up by resource name, not by R.id; it stays null when the daily calendar flag is off.
     */
    @Nullable
    public AppCompatTextView descriptionTV;
    /**
     * Target view for the animated GIF that Glide loads in onViewCreated.
     */
    public AppCompatImageView calendarIV;

    /**
     * Set by the caller before showing. It is called after super.onDismiss; when it is null,
     * dismissal is silent.
     */
    @Nullable
    public DialogCallback dismissListener;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, and onCreate comes early enough;
        // STYLE_NO_TITLE drops the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme);
        applyDialogStyle();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getDialog can be null when the fragment is not shown as a dialog, so the window is
        // styled only when both the dialog and its window exist.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // attachToRoot is false because DialogFragment attaches the returned view to the dialog
        // itself.
        return inflater.inflate(R.layout.dialog_calendar_guide, container, false);
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Reads the field into a local once, so the null check and the call use the same
        // reference.
        DialogCallback listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity parentActivity = getActivity();
        // With no host activity, nothing is wired and no preference or event is written.
        if (parentActivity == null) {
            return;
        }

        calendarIV = view.findViewById(R.id.iv_calendar);

        if (FeatureFlags.isDailyCalendarEnabled()) {
            descriptionTV = (AppCompatTextView) StringBuilders.findViewByName(parentActivity, parentActivity.getResources(), "tv_description", "id", view);
            String source = parentActivity.getResources().getString(R.string.daily_betty_calendar_guide_dialog_desc);
            // FROM_HTML_MODE_LEGACY separates block-level HTML elements with two newlines.
            Spanned spanned = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)");
            if (descriptionTV != null) {
                descriptionTV.setText(spanned);
            }
        }

        view.findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this, 17));

        view.findViewById(R.id.view_calendar).setOnClickListener(new ClickDispatcher(this, 20));

        // Glide.with throws on a destroyed activity, so the load starts only while the activity is
        // alive.
        if (FeatureFlags.isCalendarAnimationEnabled() && ContextUtils.isActivityAlive(parentActivity)) {
            Glide
                .with(parentActivity)
                .asGif()
                .load(Integer.valueOf(R.drawable.ic_calendar_animation))
                .into(calendarIV);
        }

        // The shown-once preference is skipped when the guide is set to always show.
        if (!FeatureFlags.isGuideAlwaysShown()) {
            PreferenceUtils.putBoolean(parentActivity, "prefAlreadyShowCalendarGuideDialog", true);
        }

        if (FeatureFlags.isDailyCalendarEnabled()) {
            EventLogger.logEvent("Daily_Calendar_GuideDialog_onCreate");
        } else {
            EventLogger.logEvent("daily_GuideDialog_Show");
        }

        Bundle arguments = getArguments();
        // getInt returns 0 for a missing key, and zero or negative values leave the highlight
        // where the layout puts it.
        int marginStart = 0;
        if (arguments != null) {
            marginStart = arguments.getInt("marginStart");
        }

        // Shift the highlight view to the start margin passed in the arguments
        if (marginStart > 0) {
            Context context = getContext();
            if (context != null) {
                int id = 0;
                Context context2 = getContext();
                if (context2 != null) {
                    Resources resources = context2.getResources();
                    if (resources != null) {
                        // The highlight view is resolved by name, and getIdentifier returns 0 when
                        // no such id exists, which skips the repositioning.
                        id = resources.getIdentifier("iv_highlight", "id", context.getPackageName());
                    }
                }
                if (id != 0) {
                    View findViewById = view.findViewById(id);
                    if (findViewById == null) {
                        return;
                    }
                    ViewParent parent = findViewById.getParent();
                    ConstraintLayout constraintLayout = parent instanceof ConstraintLayout ? (ConstraintLayout) parent : null;
                    if (constraintLayout != null) {
                        ConstraintSet constraintSet = new ConstraintSet();
                        // Clones the parent's current constraints, clears those stored under the
                        // parent's own id, and applies the set back to the parent.
                        constraintSet.clone(constraintLayout);
                        constraintSet.clear(constraintLayout.getId());
                        constraintSet.applyTo(constraintLayout);
                    }
                    ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                    if (marginLayoutParams != null) {
                        // The start margin is marginStart minus the value dpToPx returns for 30.
                        // If that value is 60 on this screen, marginStart 300 gives 240.
                        marginLayoutParams.setMarginStart(marginStart - (int) DensityUtils.dpToPx(30.0f));
                        findViewById.setLayoutParams(marginLayoutParams);
                    }
                    findViewById.setOnClickListener(new PreviewClickListener(this, 21));
                    return;
                }
            }
        }
    }
}
