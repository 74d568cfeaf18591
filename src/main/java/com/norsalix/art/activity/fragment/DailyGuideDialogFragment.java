/*
 * Shows the daily guide dialog. When its view is created, it records in preferences that the guide
 * was shown, fills two description texts from HTML string resources, wires the close and go
 * buttons, and logs a creation event. Preferences, texts and logging apply only when
 * FeatureFlags.skipsDailyGuideSetup() returns false. With FeatureFlags.isTransparentGuideStyle()
 * on, onCreate applies a transparent no-title theme, and onViewCreated moves a highlight view
 * according to a "marginStart" argument and makes it clickable.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.text.HtmlCompat;

import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.DailyAdListener;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.WindowUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DailyGuideDialogFragment extends BaseDialogFragment {

    public static final int DEFAULT_ARG = 0;

    @Nullable
    public DailyAdListener dialogListener;

    static {
        new Defaults();
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean limitFlag = FeatureFlags.isTransparentGuideStyle();
        if(limitFlag) {
            // Style 1 is DialogFragment.STYLE_NO_TITLE. setStyle must run in onCreate, before the
            // dialog is built, or it has no effect.
            setStyle(1, R.style.TransparentTheme);
        }
        applyDialogStyle();
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater,
                                   @androidx.annotation.Nullable ViewGroup container,
                                   @androidx.annotation.Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The two-argument inflate attaches the view to container whenever container is non-null.
        final View view = inflater.inflate(R.layout.dialog_betty_daily_guide, container);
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
    public final void onViewCreated(@NotNull final View view,
                                    @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Without an activity there is no context for preferences or resources, so none of the
        // views are wired.
        Context parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        // limitFlag is false, so each "== limitFlag" test below passes only when
        // skipsDailyGuideSetup() returns false.
        boolean limitFlag = false;

        if(FeatureFlags.skipsDailyGuideSetup() == limitFlag) {
            // The guide is marked as shown as soon as its view is created, before the user taps
            // anything.
            PreferenceUtils.putBoolean(parentActivity, "prefAlreadyShowDailyGuide", true);
        }

        // Fill views
        AppCompatImageView close = view.findViewById(R.id.iv_close);
        close.setOnClickListener(new PreviewClickListener(this, 19));

        if (FeatureFlags.skipsDailyGuideSetup() == limitFlag) {
            TextView textView1 = view.findViewById(R.id.tv_desc1);
            String string1 = parentActivity.getResources().getString(R.string.daily_betty_guide_dialog_desc_1);
            Intrinsics.checkNotNullExpressionValue(string1, "parentActivity.resources\u2026etty_guide_dialog_desc_1)");
            // The resource text is parsed as HTML, so markup in it renders as styling. Legacy mode
            // separates block elements with blank lines.
            Spanned content = HtmlCompat.fromHtml(string1, HtmlCompat.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(content, "fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)");
            textView1.setText(content);

            TextView textView2 = view.findViewById(R.id.tv_desc2);
            String string2 = parentActivity.getResources().getString(R.string.daily_betty_guide_dialog_desc_2);
            Intrinsics.checkNotNullExpressionValue(string2, "parentActivity.resources\u2026etty_guide_dialog_desc_2)");
            Spanned content1 = HtmlCompat.fromHtml(string2, HtmlCompat.FROM_HTML_MODE_LEGACY);
            Intrinsics.checkNotNullExpressionValue(content1, "fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY)");
            textView2.setText(content1);
        }

        AppCompatTextView goButton = view.findViewById(R.id.tv_go_button);
        goButton.setOnClickListener(new ClickRouter(this, 18));

        if (FeatureFlags.skipsDailyGuideSetup() == limitFlag) {
            EventLogger.logEvent("Daily_GuideDialog_onCreate");
        }

        if(FeatureFlags.isTransparentGuideStyle()) {
            BaseBundle arguments = getArguments();
            // When arguments are missing or have no "marginStart", the value is 0. Any value of 0
            // or less ends setup here, so the highlight keeps its layout position and gets no
            // click listener.
            final int marginStart = arguments != null ? arguments.getInt("marginStart") : 0;
            if (marginStart <= 0) {
                return;
            }
            final Context context = getContext();
            if (context == null) {
                return;
            }
            // The id is looked up by name at runtime. For a layout with no "iv_highlight",
            // getIdentifier returns 0, which equals DEFAULT_ARG and ends setup below.
            final int highlightId = getContext() == null
                    ? 0
                    : getContext().getResources().getIdentifier("iv_highlight", "id", context.getPackageName());
            if(highlightId == DEFAULT_ARG) {
                return;
            }
            final View highLight = view.findViewById(highlightId);
            if (highLight == null) {
                return;
            }
            {
                ViewParent parent = highLight.getParent();
                ConstraintLayout container;
                if (parent instanceof ConstraintLayout) {
                    container = (ConstraintLayout) parent;
                } else {
                    container = null;
                }

                if (container != null) {
                    ConstraintSet set = new ConstraintSet();
                    set.clone(container);
                    set.clear(container.getId());
                    set.applyTo(container);
                }
            }
            ViewGroup.LayoutParams params = highLight.getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams;
            if(params instanceof ViewGroup.MarginLayoutParams) {
                layoutParams = (ViewGroup.MarginLayoutParams) params;
            } else {
                layoutParams = null;
            }
            if (layoutParams != null) {
                final float START_FROM_DP = 16.0F;
                // 16 dp, converted by DensityUtils.dpToPx, is taken off the start margin. For
                // example, marginStart 200 with a converted value of 32 gives 168, and marginStart
                // 20 gives -12, which is applied as is.
                int startFrom = (int) DensityUtils.dpToPx(START_FROM_DP);
                layoutParams.setMarginStart(marginStart - startFrom);
                // Setting the params back requests a new layout. Changing the margin in place
                // alone would not.
                highLight.setLayoutParams(layoutParams);
            }
            // The highlight gets a click listener only in the transparent style, and only with a
            // positive marginStart.
            highLight.setOnClickListener(new GreetingCardClickListener(this, 17));
        }
    }

    public static final class Defaults {

    }

}
