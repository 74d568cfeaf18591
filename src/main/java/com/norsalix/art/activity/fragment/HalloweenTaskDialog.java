/*
 * Hint dialog for Halloween task progress that reuses the halloween-finished layout. It formats
 * the completed-count text with the completed and total values from its arguments, fades that text
 * in over one second, and then hands off to FadeOutListener to fade it out again.
 */
package com.norsalix.art.activity.fragment;

import android.os.BaseBundle;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class HalloweenTaskDialog extends HintDialogBase {
    public HalloweenTaskDialog() {
        eventPrefix = "HalloweenTask";
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_halloween_finished;
    }

    @Override
    public void setupViews() {
        TextView textView = this.completedText;
        if (textView != null) {
            BaseBundle arguments = getArguments();
            int completed = 0;
            int total = arguments != null ? arguments.getInt("total") : 0;
            BaseBundle arguments2 = getArguments();
            if (arguments2 != null) {
                completed = arguments2.getInt("completed");
            }
            StringBuilder sb = new StringBuilder();
            // The view's current text is the format pattern, filled with completed and then total.
            // For example, a pattern of %d/%d with completed 2 and total 5 gives 2/5. When there
            // are no arguments, both values are 0.
            String format = String.format(textView.getText().toString(), Arrays.copyOf(new Object[]{Integer.valueOf(completed), Integer.valueOf(total)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
            sb.append(format);
            sb.append("");
            textView.setText(sb.toString());
            ViewPropertyAnimator alpha = textView.animate().alpha(1.0f);
            alpha.setDuration(1000);
            alpha.setListener(new FadeOutListener(alpha, textView));
        }
    }
}
