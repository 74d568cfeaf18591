package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Each value is created on first access by its initializer and then kept for the life of the view
 * model.
 */
public final class PromptViewModel extends ViewModel {

    @NotNull
    public final AdSpaceLazy titleLazy = LazyFactory.create(TitleInitializer.INSTANCE);
    @NotNull
    public final AdSpaceLazy bodyLazy = LazyFactory.create(BodyInitializer.INSTANCE);
    @NotNull
    public final AdSpaceLazy configLazy = LazyFactory.create(ConfigInitializer.INSTANCE);

    @NotNull
    public final MutableLiveData getTitleLiveData(){
        return (MutableLiveData) titleLazy.getValue();
    }
}
