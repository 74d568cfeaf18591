package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.ModuleList;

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
            // This returns the module list source of the shared painting task store, so every
            // view model sees that same source.
            return PaintingTaskManager.PaintingTaskStore.getModuleListSource();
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

    /**
     * The module list of the shared source, as a loading resource.
     */
    @NotNull
    public final MutableLiveData<Resource<ModuleList>> getModuleList() {
        return ((ModuleListResource) repository.getValue()).moduleLiveData;
    }
}
