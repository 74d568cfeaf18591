package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import com.norsalix.art.model.Achievement;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The process-wide achievement list (one instance, through AchievementHolder). refresh() reads
 * the stored achievements again, e.g. after a cloud sync replaced them.
 */
public final class AchievementManager {
    /**
     * Set only on the main thread by refresh. It holds nothing until the first read completes.
     */
    public final MutableLiveData<List<Achievement>> achievements = new MutableLiveData<>();

    // Reads on the IO scheduler and publishes on the main thread; a failed read keeps the last list.
    public final void refresh() {
        // AchievementsSource refills the shared registry objects, so the published list holds the
        // same Achievement instances as other callers.
        Observable.fromCallable(new AchievementsSource())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(achievements::setValue, error -> { });
    }
}
