package com.ixvonix.lib;

import android.content.Context;

/**
 * Settles the result of the log-in state check: a user who signed in on this install but is no
 * longer held by the sign-in provider counts as logged out, and the listener is told.
 */
public final class LogInStateResolver {
    public final Context context;
    public final LoginHelper.LogOutListener logOutListener;
    public final boolean logInFlag;
    public final boolean providerFlag;

    public LogInStateResolver(Context context, LoginHelper.LogOutListener logOutListener, boolean logInFlag, boolean providerFlag) {
        this.context = context;
        this.logOutListener = logOutListener;
        this.logInFlag = logInFlag;
        this.providerFlag = providerFlag;
    }

    public final void resolve() {
        // Only a user signed in here but no longer held by the provider is logged out. Anyone
        // never signed in, or still held, causes no call.
        if (logInFlag && !providerFlag) {
            logOutListener.onLogOut();
        }
    }
}
