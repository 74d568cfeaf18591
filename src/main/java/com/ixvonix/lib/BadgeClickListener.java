/*
 * Routes clicks from a badge quest header to its listener. The kind passed at construction picks
 * the action. The owner view holder supplies the listener through getCallback at click time, so a
 * listener set later is still used.
 */
package com.ixvonix.lib;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeClickListener implements View.OnClickListener {
    public final int kind;
    public final BadgeQuestHeaderViewHolder owner;

    public BadgeClickListener(BadgeQuestHeaderViewHolder badgeQuestHeaderViewHolder, int kind) {
        this.kind = kind;
        this.owner = badgeQuestHeaderViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        BadgeQuestHeaderViewHolder badgeQuestHeaderViewHolder = this.owner;
        // Kind 0 requests back navigation. Every other kind logs an analytics event and then
        // requests the other-badge action. When getCallback returns null, the click does nothing
        // beyond that logging.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(badgeQuestHeaderViewHolder, "this$0");
                BadgeQuestDetailAdapter.BadgeQuestListener badgeQuestListener = badgeQuestHeaderViewHolder.getCallback();
                if (badgeQuestListener != null) {
                    badgeQuestListener.onBackClick();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(badgeQuestHeaderViewHolder, "this$0");
                EventLogger.logEvent("ViewOtherBadgeTask_onClick");
                BadgeQuestDetailAdapter.BadgeQuestListener otherTaskListener = badgeQuestHeaderViewHolder.getCallback();
                if (otherTaskListener != null) {
                    otherTaskListener.onOtherBadgeClick();
                    return;
                }
                return;
        }
    }
}
