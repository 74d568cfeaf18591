/*
 * Zero-argument function object that, when invoked, returns the resultLiveData of the
 * FbEventListViewModel obtained from the PaintingTaskManager.dailyCacheA lazy holder.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppSettingsInitializer extends Lambda implements Function0 {
    public static final AppSettingsInitializer INSTANCE = new AppSettingsInitializer();

    @Override
    public final Object invoke() {
        PaintingTaskManager.STORE.getClass();
        return ((FbEventListViewModel) PaintingTaskManager.dailyCacheA.getValue()).resultLiveData;
    }

    public AppSettingsInitializer() {
        super(0);
    }
}
