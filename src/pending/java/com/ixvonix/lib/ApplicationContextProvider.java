package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;

/**
 * Gives the ad SDK the application context instead of the caller's, so an Activity passed in is
 * not retained here.
 */
public final class ApplicationContextProvider implements ContextProvider {
    @NonNull
    private final Context applicationContext;

    public ApplicationContextProvider(@NonNull
                              Context context) {
        // Resolved once here, so this provider never holds the context it was given.
        this.applicationContext = context.getApplicationContext();
    }

    @Override
    @Nullable
    public Activity getActivity() {
        // May be null when no activity is tracked as on top.
        return ActivityTracker.getTopActivity();
    }

    @Override
    @NonNull
    public Context getApplicationContext() {
        return this.applicationContext;
    }

    @Override
    @NonNull
    public Context getContext() {
        // Returns the same object as getApplicationContext.
        return this.applicationContext;
    }
}
