/*
 * ViewModel holding three lazy values, each computed once on first access by its shared
 * initializer. getTitleLiveData resolves the title value and casts it to MutableLiveData, which
 * fails if the value has another type.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PromptViewModel extends ViewModel {

    @NotNull
    public final Lazy titleLazy = LazyKt.lazy(TitleInitializer.INSTANCE);
    @NotNull
    public final Lazy bodyLazy = LazyKt.lazy(BodyInitializer.INSTANCE);
    @NotNull
    public final Lazy configLazy = LazyKt.lazy(ConfigInitializer.INSTANCE);

    @NotNull
    public final MutableLiveData getTitleLiveData(){
        return (MutableLiveData) titleLazy.getValue();
    }
}
