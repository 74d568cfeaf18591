package com.ixvonix.lib;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.norsalix.art.database.PaintingDaoProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the task ids of a theme module (table module_theme_info), which the module's completed
 * count is later read from.
 */
public final class ModuleTaskRepository {
    public static final ModuleTaskRepository INSTANCE = new ModuleTaskRepository();

    private ModuleTaskRepository() {
    }

    /** Stores the module's task ids in list order, replacing the earlier list; written off the main thread. */
    public static void saveTaskIds(final String moduleId, List<String> taskIds) {
        // The ids are joined here, on the calling thread, from a copy of the list, so later
        // changes to the caller's list do not reach the row. Ids must not contain commas, because
        // getTaskIds splits on every comma.
        final String taskIdList = TextUtils.join(",", new ArrayList<>(taskIds));
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            ThemeInfoDaoImpl dao = (ThemeInfoDaoImpl) PaintingDaoProvider.Companion.getInstance().getModuleThemeDao();
            dao.__insertionAdapterOfThemeInfo.insert(new ModuleThemeInfo(moduleId, taskIdList));
        });
    }
}
