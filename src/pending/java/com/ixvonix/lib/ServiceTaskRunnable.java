/*
 * ThrowableRunnable that invokes one of two methods on a stored service, picked by the type fixed
 * at construction, so one class can stand for two actions.
 */
package com.ixvonix.lib;

import io.bidmachine.analytics.utils.ThrowableRunnable;

public final class ServiceTaskRunnable implements ThrowableRunnable {
    public final io.bidmachine.analytics.service.a service;
    public final int type;

    public ServiceTaskRunnable(io.bidmachine.analytics.service.a service, int i) {
        this.type = i;
        this.service = service;
    }

    @Override // io.bidmachine.analytics.utils.ThrowableRunnable
    public final void run() {
        // Type 0 runs c(); any other value runs a().
        switch (this.type) {
            case 0:
                this.service.c();
                return;
            default:
                this.service.a();
                return;
        }
    }
}
