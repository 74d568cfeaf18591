package com.ixvonix.lib;

import android.app.Application;

/** The running Application, set first thing in PaintingApplication.onCreate. */
public final class AppHolder {
    /**
     * Null until it is set; any read before that sees null.
     */
    public static Application application;

    private AppHolder() {
    }
}
