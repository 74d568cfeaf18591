package com.ixvonix.lib;

import com.applovin.impl.t9;

public final class ActionRunnable2 implements Runnable {
    public final int action;
    public final t9 target;

    public ActionRunnable2(t9 owner, int i) {
        this.action = i;
        this.target = owner;
    }

    // Runs one of two static actions on the target, chosen by the action index
    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                t9.B(this.target);
                return;
            default:
                t9.D(this.target);
                return;
        }
    }
}
