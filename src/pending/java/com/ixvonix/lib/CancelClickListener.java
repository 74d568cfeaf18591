/*
 * Click handler that cancels the given animator, with each click guarded by CrashShield.
 */
package com.ixvonix.lib;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final Cancellable animator;

    public CancelClickListener(Cancellable animator) {
        this.animator = animator;
    }

    @Override
    public final void onClick(View v) {
        // Once CrashShield marks this listener as crashing, clicks do nothing; a throw from cancel
        // goes to CrashShield instead of leaving onClick.
        if (CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
            this.animator.cancel();
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
        }
    }

}
