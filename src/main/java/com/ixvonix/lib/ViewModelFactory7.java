/*
 * ViewModel factory that ignores the requested class and always builds a HintRewardViewModel from
 * the stored Application.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory7 extends ViewModelProvider.NewInstanceFactory {
    @NotNull
    public final Application application;

    public ViewModelFactory7(@NotNull Application application) {
        this.application = application;
    }

    @Override
    @NotNull
    public final <T extends ViewModel> T create(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The cast to T is unchecked, so the result only fits when T is HintRewardViewModel or one
        // of its supertypes.
        return (T) new HintRewardViewModel(this.application);
    }
}
