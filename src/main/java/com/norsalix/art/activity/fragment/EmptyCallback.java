/*
 * Implements a dialog callback and a daily ad listener with empty method bodies, for callers that
 * need no reaction to either.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.DailyAdListener;

public final class EmptyCallback implements PrincessEventDialog.Callback2, DailyAdListener {
    public final void onAction() {}

    @Override
    public final void onShow() {}

    @Override
    public final void onConfirm() {}

    @Override
    public final void onCancel() {}
}
