/*
 * Holds six fixed PlayingTimeTask presets and a lazily created shared PlayingTimeViewModel.
 */
package com.ixvonix.lib;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class PresetConfig {
    @NotNull
    public static final List<PlayingTimeTask> presets = CollectionsKt.listOf(new PlayingTimeTask[]{new PlayingTimeTask(5, 2), new PlayingTimeTask(10, 4), new PlayingTimeTask(15, 6), new PlayingTimeTask(20, 8), new PlayingTimeTask(25, 10), new PlayingTimeTask(30, 15)});

    /**
     * Built on first access by InstanceFactory. Kotlin's default lazy is synchronized, so only one
     * instance is ever created.
     */
    @NotNull
    public static final Lazy lazyInstance = LazyKt.lazy(InstanceFactory.instance);
}
