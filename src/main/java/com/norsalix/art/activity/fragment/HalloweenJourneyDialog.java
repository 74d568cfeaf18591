/*
 * Hint dialog for a finished Halloween journey. It sets the event prefix, supplies the
 * halloween-finished layout, fills the reward, content and title texts from string resources, and
 * logs a create event carrying the theme name from its arguments. Each text is set only when the
 * matching inherited field is non-null.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;
import android.widget.TextView;

import com.ixvonix.lib.StringBuilderUtils;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class HalloweenJourneyDialog extends HintDialogBase {
    public HalloweenJourneyDialog() {
        eventPrefix = "HalloweenJourney";
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_halloween_finished;
    }

    @Override
    public void setupViews() {
        TextView textView = this.rewardCountText;
        if (textView != null) {
            textView.setText(getResources().getString(R.string.plus_three));
        }
        TextView textView2 = this.contentText;
        if (textView2 != null) {
            StringBuilder sb = new StringBuilder();
            String string = getResources().getString(R.string.halloween_completed_theme);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…alloween_completed_theme)");
            // The format string gets exactly one argument, an empty string, so its placeholder is
            // filled with nothing.
            String format = String.format(string, Arrays.copyOf(new Object[]{""}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            sb.append(format);
            sb.append("");
            textView2.setText(sb.toString());
        }
        TextView textView3 = this.titleText;
        if (textView3 != null) {
            textView3.setText(getResources().getString(R.string.daily_quest_achieved_title));
        }
    }

    @Override
    public void trackCreate() {
        String eventName = StringBuilderUtils.appendAndBuild(new StringBuilder().append(eventPrefix), hintSuffix, "_onCreate");
        Bundle bundle = new Bundle();
        Bundle arguments = getArguments();
        // themeName falls back to an empty string when there are no arguments or no key entry, so
        // the logged bundle always carries that key.
        String str = "";
        if (arguments != null) {
            String string = arguments.getString("key");
            if (string != null) {
                str = string;
            }
        }
        bundle.putString("themeName", str);
        EventLogger.logEvent(bundle, eventName);
    }
}
