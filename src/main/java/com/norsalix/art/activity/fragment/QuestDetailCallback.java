/*
 * Passes a badge detail dialog's dismissal on to the list fragment's optional dismissListener,
 * doing nothing when none is set at dismissal time.
 */
package com.norsalix.art.activity.fragment;

public final class QuestDetailCallback implements BadgeDetailFragment.DismissListener {
    public final BadgeQuestListFragment fragment;

    public QuestDetailCallback(BadgeQuestListFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onDismiss() {
        BadgeQuestListFragment.DetailDismissListener dismissListener = this.fragment.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }
}
