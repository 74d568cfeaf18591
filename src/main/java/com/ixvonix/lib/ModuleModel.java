/*
 * Holds a module key and reaches that key's entry in the process-wide
 * PaintingTaskManager.moduleEventCaches map. The events lazy does a get-or-create on first access.
 * refresh and clearEvents only look the entry up and do nothing when it is absent, so they take
 * effect only after some holder has read events for that key or the entry was added elsewhere.
 * startTask sends a task id, with this key as the task key, to uploadTaskEvent.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.ModuleEvent;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * View model for one module key. Its events LiveData is shared with every holder of the same key
 * through PaintingTaskManager.moduleEventCaches.
 */
public final class ModuleModel extends AndroidViewModel {
    @NotNull
    public final Application application;
    @NotNull
    public final String moduleKey;
    @NotNull
    public final Lazy events$delegate;
    /** events$delegate under the name the module screens read. */
    @NotNull
    public final Lazy events;

    public ModuleModel(@NotNull Application application2, @NotNull String str) {
        super(application2);
        Intrinsics.checkNotNullParameter(application2, "appContext");
        Intrinsics.checkNotNullParameter(str, "moduleKey");
        this.application = application2;
        this.moduleKey = str;
        // Get-or-create: the first model for key "k" stores a new ModuleEventCache under "k", and
        // a later model for "k" receives that same cache's liveData.
        final class EventsLazy extends Lambda implements Function0 {
            EventsLazy() {
                super(0);
            }

            @Override
            public final Object invoke() {
                PaintingTaskManager.PaintingTaskStore repository = PaintingTaskManager.STORE;
                String str = ModuleModel.this.moduleKey;
                repository.getClass();
                Intrinsics.checkNotNullParameter(str, "moduleKey");
                LinkedHashMap moduleEventCaches = PaintingTaskManager.moduleEventCaches;
                ModuleEventCache cache = (ModuleEventCache) moduleEventCaches.get(str);
                MutableLiveData<Resource<ModuleEvent>> liveData;
                if (cache != null) {
                    liveData = cache.liveData;
                } else {
                    ModuleEventCache newCache = new ModuleEventCache(str);
                    moduleEventCaches.put(str, newCache);
                    liveData = newCache.liveData;
                }
                return liveData;
            }
        }
        // kotlin.lazy runs EventsLazy once, on the first value access, and keeps the result for
        // this model.
        this.events$delegate = LazyKt.lazy(new EventsLazy());
        this.events = this.events$delegate;
    }

    /**
     * Static and taking the model explicitly: the task id comes from the caller, the task key from
     * moduleModel.moduleKey, and the remaining arguments are fixed.
     */
    public static void startTask(ModuleModel moduleModel, String str) {
        String str2 = moduleModel.moduleKey;
        Intrinsics.checkNotNullParameter(str, "taskId");
        Intrinsics.checkNotNullParameter(str2, "taskKey");
        PaintingTaskManager.STORE.getClass();
        PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(str, str2, true, 0, false);
    }

    /** Fetches this module's event again. */
    public final void refresh() {
        ModuleEventCache cache = (ModuleEventCache) PaintingTaskManager.moduleEventCaches.get(this.moduleKey);
        if (cache != null) {
            cache.refresh(true);
        }
    }

    /** The module's event was completed: its cached event is reloaded so the finished state shows. */
    public final void finishEvent() {
        clearEvents();
    }

    /**
     * Calls clear(true) on the key's cache; a missing cache entry makes this a no-op.
     */
    public final void clearEvents() {
        PaintingTaskManager.PaintingTaskStore repository = PaintingTaskManager.STORE;
        String str = this.moduleKey;
        repository.getClass();
        Intrinsics.checkNotNullParameter(str, "moduleKey");
        ModuleEventCache cache = (ModuleEventCache) PaintingTaskManager.moduleEventCaches.get(str);
        if (cache != null) {
            cache.clear(true);
        }
    }
}
