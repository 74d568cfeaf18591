package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The pictures behind the library's daily-badge banner: the daily module list, loaded on first
 * use. The banner shows today's picture of it (BannerTaskUpdater).
 */
public final class StateHolder extends ViewModel {
    @NotNull
    public final Lazy<MutableLiveData> statusLiveData = LazyKt.lazy(
            () -> PaintingTaskManager.PaintingTaskStore.getModuleLiveData(0, BannerThemes.Companion.getTaskKey()));
}
