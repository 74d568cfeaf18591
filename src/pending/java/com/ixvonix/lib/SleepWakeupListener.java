/*
 * Sleep sets the owner's J to true; wakeup sends message code 2 through the owner's j.
 */
package com.ixvonix.lib;

public final class SleepWakeupListener implements so3.a {
    public final a51 owner;

    public SleepWakeupListener(a51 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSleep() {
        this.owner.J = true;
    }

    @Override
    public final void onWakeup() {
        this.owner.j.sendEmptyMessage(2);
    }
}
