/*
 * Keeps the achievements list for a screen in LiveData and starts loading it as soon as the model
 * is built. Each load first publishes a LOADING Resource, then runs AchievementsSource on the io
 * scheduler and hands its list to AchievementsSuccessCallback, which is given this model, on the
 * Android main thread. refresh repeats the same load.
 */
package com.ixvonix.lib;

import androidx.annotation.UiThread;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.Achievement;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class AchievementsViewModel extends ViewModel {
    public static final int INITIAL_STATE;
    @NotNull
    public MutableLiveData<Resource<List<Achievement>>> achievements = new MutableLiveData<>();

    /**
     * The reward settings of the achievement screen; they keep their defaults.
     */
    @NotNull
    public final Lazy<MutableLiveData<AchievementSettings>> settings = LazyKt.lazy(() -> new MutableLiveData<>(new AchievementSettings(DeviceType.PHONE, false, false)));

    public AchievementsViewModel() {
        loadAchievements();
    }

    /**
     * Must run on the main thread because setValue is called directly, and LiveData rejects it
     * from other threads. The constructor calls this too, so the model has to be created on the
     * main thread.
     */
    @UiThread
    public final void loadAchievements() {
        AchievementsSuccessCallback successCallback = new AchievementsSuccessCallback(this);
        this.achievements.setValue(new Resource<>(ResourceStatus2.LOADING, null, null));
        AchievementsSource achievementsSource = new AchievementsSource();
        // fromCallable defers the call until subscription, and subscribeOn moves it off the main
        // thread. Each call starts a separate subscription.
        Observable<List<Achievement>> observable = Observable.fromCallable(achievementsSource).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        observable.observeOn(scheduler).subscribe(successCallback);
    }

    /**
     * Reloads the list, for instance after a purchase.
     */
    public final void refresh() {
        loadAchievements();
    }

    static {
        INITIAL_STATE = 0;
    }
}
