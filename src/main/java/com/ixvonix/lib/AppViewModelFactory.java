/*
 * Creates view models for a ViewModelProvider from a stored application and id, choosing the
 * outcome from FeatureFlags rather than from the requested class.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    @NotNull
    public final Application application;
    @NotNull
    public final String id;

    public AppViewModelFactory(Application application, String id) {
        this.application = application;
        this.id = id;
    }

    /**
     * Only the primary flag yields a model. Any other flag combination ends in a RuntimeException,
     * and the secondary and tertiary branches first run Kotlin null checks on application and id,
     * so a null there fails those checks instead.
     */
    @Override
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (FeatureFlags.isPrimaryEnabled()) {
            // The cast is unchecked, so a caller asking for a class that TaskViewModel cannot be
            // assigned to gets a ClassCastException where it uses the result.
            return (T) new TaskViewModel(this.application, this.id);
        }
        if (!FeatureFlags.isSecondaryEnabled()) {
            if (!FeatureFlags.isTertiaryEnabled()) {
                throw new RuntimeException("Should not be here");
            }
            Application appContext = this.application;
            String appId = this.id;
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            Intrinsics.checkNotNullParameter(appId, "id");
            throw new RuntimeException("Should not be here");
        }
        Application appContext = this.application;
        String appId = this.id;
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(appId, "id");
        throw new RuntimeException("Should not be here");
    }
}
