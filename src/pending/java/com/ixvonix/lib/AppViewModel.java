package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The repository is created lazily, so the painting task store is not touched until something
 * first reads it.
 */
public final class AppViewModel extends AndroidViewModel {

    @NotNull
    public final Application application;

    @NotNull
    public final Lazy repository;

    public static final class RepositoryFactory extends Lambda implements Function0 {
        public static final RepositoryFactory INSTANCE = new RepositoryFactory();

        @Override
        public final Object invoke(){
            PaintingTaskManager.STORE.getClass();
            // This returns the repository held by the module list source of the shared painting
            // task store, so every view model sees that same repository.
            return PaintingTaskManager.PaintingTaskStore.getModuleListSource().repository;
        }

        public RepositoryFactory() {
            super(0);
        }
    }

    public AppViewModel (@NotNull Application app) {
        super(app);
        application = app;
        repository = LazyKt.lazy(RepositoryFactory.INSTANCE);
    }
}
