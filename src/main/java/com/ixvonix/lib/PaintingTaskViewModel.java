/*
 * View model for one painting task. When it is built, it reads the task's brief from the
 * PaintingTaskManager store into LiveData, and it lazily exposes whether the task's watermark was
 * removed. Ids of tasks with removed watermarks live as a string set in preferences under one key,
 * which the static helpers read and extend. updateTask$default sends a task event to the store,
 * with a key that defaults to empty.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PaintingTaskViewModel extends ViewModel {
    @NotNull
    public final Application appContext;
    @NotNull
    public final String taskId;
    @NotNull
    public final LiveData<PaintingTaskBrief> brief;
    /**
     * Lazy of a MutableLiveData<Boolean> filled from the preference set on first access.
     * addRemovedWatermark writes only preferences and does not update this value.
     */
    @NotNull
    public final Lazy watermarkState;

    public PaintingTaskViewModel(@NotNull Application application, @NotNull String str) {
        super();
        Intrinsics.checkNotNullParameter(application, "appContext");
        Intrinsics.checkNotNullParameter(str, "id");
        this.appContext = application;
        this.taskId = str;
        final class BriefLoader extends Lambda implements Function0 {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
                String id = PaintingTaskViewModel.this.taskId;
                store.getClass();
                PaintingTaskBrief taskBrief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(id);
                MutableLiveData data = new MutableLiveData<>();
                // setValue requires the main thread. This loader runs inside the constructor, so
                // the view model must be constructed on the main thread.
                data.setValue(taskBrief);
                return data;
            }

            public BriefLoader() {
                super(0);
            }
        }
        // getValue is called at once, so the lazy wrapper gives no deferral and the brief is
        // looked up during construction.
        this.brief = (LiveData) LazyKt.lazy(new BriefLoader()).getValue();
        final class WatermarkStateLoader extends Lambda implements Function0 {
            @Override // kotlin.jvm.functions.Function0
            public final Object invoke() {
                // Whether this picture's watermark was removed; those ids are kept in the preferences.
                return new MutableLiveData<>(PreferenceUtils.getStringSet(PaintingTaskViewModel.this.appContext, "prefRemoveWatermarkTaskIdList").contains(PaintingTaskViewModel.this.taskId));
            }

            public WatermarkStateLoader() {
                super(0);
            }
        }
        // Unlike brief, this stays lazy, and the preference read happens on the first getValue.
        this.watermarkState = LazyKt.lazy(new WatermarkStateLoader());
    }

    public static boolean hasRemovedWatermark(@NotNull FragmentActivity fragmentActivity, @Nullable String str) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        // A null or empty id is never treated as removed.
        if (str == null || str.length() == 0) {
            return false;
        }
        return PreferenceUtils.getStringSet(fragmentActivity, "prefRemoveWatermarkTaskIdList").contains(str);
    }

    public static void addRemovedWatermark(@NotNull FragmentActivity fragmentActivity, @Nullable String str) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        if (str == null || str.length() == 0) {
            return;
        }
        HashSet set = PreferenceUtils.getStringSet(fragmentActivity, "prefRemoveWatermarkTaskIdList");
        // The set is written back only when the id is new, so repeated calls for the same id cause
        // no preference write.
        if (!set.contains(str)) {
            set.add(str);
            PreferenceUtils.putStringSet(fragmentActivity, "prefRemoveWatermarkTaskIdList", set);
        }
    }

    public static void updateTask$default(PaintingTaskViewModel paintingTaskViewModel, String str, String str2, int i) {
        // Bit value 2 in the mask marks taskKey as omitted, so it becomes "". For example, i = 2
        // sends an empty key, while i = 0 keeps str2.
        if ((i & 2) != 0) {
            str2 = "";
        }
        Intrinsics.checkNotNullParameter(str, "taskId");
        Intrinsics.checkNotNullParameter(str2, "taskKey");
        PaintingTaskManager.STORE.getClass();
        // The event uses only the two strings plus fixed false, 0 and false; the view model
        // argument plays no part in it.
        PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(str, str2, false, 0, false);
    }
}
