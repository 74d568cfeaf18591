package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.List;

/**
 * State a store page follows: the library's task list (LibraryTaskListSource), loaded on first
 * use. Store banners show the first task of it.
 */
public final class UserStateViewModel extends ViewModel {

    public final LiveData<Resource<List<LibraryTaskData>>> getUserState() {
        // Refreshes on every call. The LiveData is static, so all pages observe the same list.
        LibraryTaskListSource.refresh(false);
        return LibraryTaskListSource.liveData;
    }
}
