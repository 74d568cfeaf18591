package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * The pictures of one my-works page (0 in progress, 1 finished) as one list resource, for the
 * counts the my-works header shows. The list is read by a LocalTaskListViewModel of that page.
 */
public final class MyWorksViewModel extends AndroidViewModel {
    @NotNull
    private final LocalTaskListViewModel pageModel;
    @NotNull
    private final MediatorLiveData<Resource<PaintingTaskBriefList>> dataLiveData = new MediatorLiveData<>();

    public MyWorksViewModel(@NotNull Application application, int pageNumber) {
        super(application);
        this.pageModel = new LocalTaskListViewModel(application, pageNumber);
        // Every list from the page model replaces the resource. This model never posts a loading
        // or error state.
        dataLiveData.addSource(pageModel.getTaskLiveData(), this::onTasks);
    }

    private void onTasks(List<PaintingTaskBrief> tasks) {
        PaintingTaskBriefList list = new PaintingTaskBriefList();
        // A null list still posts SUCCESS, with the PaintingTaskBriefList left at its defaults.
        if (tasks != null) {
            list.setFullList(tasks);
            list.setDisplayList(tasks);
        }
        dataLiveData.setValue(Resource.ResourceFactory.success(list));
    }

    @NotNull
    public final LiveData<Resource<PaintingTaskBriefList>> getDataLiveData() {
        return dataLiveData;
    }

    /** Reads the page's pictures again. */
    public final void refresh() {
        // The new list does not come back from this call. It arrives through the source added in
        // the constructor.
        pageModel.load();
    }
}
