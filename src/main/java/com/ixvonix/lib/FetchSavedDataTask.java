package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Runs once the signed-in user is refreshed and fetches the saved game of one type. No cloud save
 * service answers here, so the fetch reports an error to the callback.
 */
public final class FetchSavedDataTask implements LoginHelper.SimpleCallback {
    public final String type;
    public final LoginHelper.SaveGameCallback callback;

    public FetchSavedDataTask(@NotNull String type, @NotNull LoginHelper.SaveGameCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        // Runs only after the user refresh completes.
        AppLog.debug(LoginHelper.TAG, "fetchSavedData " + type + ": no saved games service");
        // The callback always gets onError and never a saved game, so callers must handle having
        // none.
        callback.onError(new RuntimeException("fetchSavedData " + type + " unavailable"));
    }
}
