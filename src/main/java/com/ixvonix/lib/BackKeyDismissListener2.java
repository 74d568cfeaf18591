/*
 * Closes the held badge-detail fragment's dialog when the back key reaches this listener, and
 * leaves every other key to the dialog's own handling.
 */
package com.ixvonix.lib;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.norsalix.art.activity.fragment.BadgeDetailFragment;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class BackKeyDismissListener2 implements DialogInterface.OnKeyListener
{
    public final BadgeDetailFragment fragment;

    public BackKeyDismissListener2(final BadgeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
        final BaseDialogFragment fragment = this.fragment;
        final String tag = BadgeDetailFragment.TAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 4 is the back key
        if (keyCode == 4) {
            // The key action is not checked, so either a back press or a back release dismisses.
            // The state-loss variant still dismisses after the fragment's state has been saved,
            // and returning true consumes the event.
            fragment.dismissAllowingStateLoss();
            return true;
        }
        return false;
    }
}
