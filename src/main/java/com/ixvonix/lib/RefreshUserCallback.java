package com.ixvonix.lib;

/**
 * Ends a sign-in once the signed-in user has been refreshed: reports the log-in to the callback.
 */
public final class RefreshUserCallback implements LoginHelper.SimpleCallback {
    public final LoginHelper.SignInCallback callback;

    public RefreshUserCallback(LoginHelper.SignInCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        // The log-in is reported only after the user refresh completes.
        callback.onLogIn();
    }
}
