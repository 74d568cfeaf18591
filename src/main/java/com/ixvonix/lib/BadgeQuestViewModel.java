package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/**
 * View model of the badge quest list page; the page keeps one for its lifetime. The badges
 * themselves come from BadgeInfoViewModel.
 */
public final class BadgeQuestViewModel extends AndroidViewModel {
    /**
     * Built by BadgeQuestViewModelFactory, which passes the application.
     */
    public BadgeQuestViewModel(@NonNull Application application) {
        super(application);
    }
}
