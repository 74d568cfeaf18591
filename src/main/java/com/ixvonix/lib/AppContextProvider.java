/*
 * A zero-argument Kotlin function object; its shared INSTANCE is handed to LazyKt.lazy. Each call
 * touches PaintingTaskManager.STORE and returns a new, empty MutableLiveData for badge list
 * resources.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.BadgeList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppContextProvider extends Lambda implements Function0 {
    public static final AppContextProvider INSTANCE = new AppContextProvider();

    public AppContextProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        PaintingTaskManager.STORE.getClass();
        return new MutableLiveData<Resource<BadgeList>>();
    }

}
