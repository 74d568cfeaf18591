package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

/**
 * The library data the prompt view model shows: title is the library's category list (the
 * LibraryTaskListSource data, a Resource of the LibraryTaskData list), body a second value that
 * stays empty until something posts to it.
 */
public final class PromptRepository {
    public static final String tag = "PromptRepository";
    public static final Companion companion = new Companion();
    private static PromptRepository instance;

    /**
     * Shares the list source's own LiveData, so a value posted there reaches observers of title
     * too.
     */
    public final MutableLiveData title = LibraryTaskListSource.liveData;
    public final MutableLiveData body = new MutableLiveData();

    public static final class Companion {
        /** The single repository, created on first use. */
        public synchronized PromptRepository getInstance() {
            if (instance == null) {
                instance = new PromptRepository();
            }
            return instance;
        }
    }
}
