/*
 * Function1 lambda that writes an Integer into the activity's ad-ticket count TextView and returns
 * Unit.
 */
package com.ixvonix.lib;

import android.widget.TextView;

import com.norsalix.art.activity.BadgeQuestActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdTicketCountUpdater extends Lambda implements Function1 {
    public final BadgeQuestActivity activity;

    public AdTicketCountUpdater(BadgeQuestActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        Integer num = (Integer) p0;
        // A null input is ignored and the view is left unchanged; for example, 3 sets the text to
        // "3".
        if (num != null) {
            num.intValue();
            TextView textView = this.activity.tvAdTicketCount;
            if (textView != null) {
                textView.setText(String.valueOf(num));
            } else {
                // An unset view is reported by throwing UninitializedPropertyAccessException for
                // tvAdTicketCount, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("tvAdTicketCount");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
