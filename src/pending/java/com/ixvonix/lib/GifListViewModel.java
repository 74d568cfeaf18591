/*
 * Android view model whose gif info live data comes from one repository kept in a static field of
 * ReflectionHelper. The live data is resolved lazily: the first read of gifInfoLiveData runs the
 * initializer, which reuses the stored repository or creates, stores and loads a new one.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GifListViewModel extends AndroidViewModel {

    @NotNull
    public final Lazy gifInfoLiveData;

    // Returns the shared repository's live data, creating and loading the repository on first use
    public static final class GifLiveDataInitializer extends Lambda implements Function0 {

        /**
         * A single stateless instance serves every view model, since invoke reads only static
         * state.
         */
        public static final GifLiveDataInitializer instance = new GifLiveDataInitializer();

        public GifLiveDataInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            GifInfoRepository gifInfoRepository = ReflectionHelper.repository;
            if (gifInfoRepository != null) {
                return gifInfoRepository.liveData;
            }
            GifInfoRepository gifInfoRepository2 = new GifInfoRepository();
            // The repository is stored before load(true) runs, so a later invoke finds it instead
            // of creating another.
            ReflectionHelper.repository = gifInfoRepository2;
            gifInfoRepository2.load(true);
            return gifInfoRepository2.liveData;
        }
    }

    public GifListViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "appContext");
        // Kotlin's lazy defaults to synchronized mode, so the initializer runs at most once per
        // view model.
        this.gifInfoLiveData = LazyKt.lazy(GifLiveDataInitializer.instance);
    }
}
