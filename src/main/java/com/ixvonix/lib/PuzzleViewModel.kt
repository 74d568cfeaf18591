package com.ixvonix.lib

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norsalix.art.database.AppDataBase
import com.norsalix.art.database.entity.UnlockTaskInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shares the list of unlocked tasks (unlock_task_info) with every screen that draws lock badges.
 * The list is held once for the process, so an unlock made anywhere reaches every observer.
 */
class PuzzleViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The companion list outlives every instance, so a new view model reads the table only while
     * nothing has been loaded yet.
     */
    init {
        // The first view model reads the table; later ones reuse the loaded list.
        if (unlockTaskInfos.value == null) {
            // The value stays null until the posted list reaches the main thread. View models
            // built before then each start a read, and each read posts the whole table.
            reload()
        }
    }

    fun getUnlockTaskInfoLiveData(): LiveData<List<UnlockTaskInfo>> = unlockTaskInfos

    companion object {
        /**
         * This lives in the companion, so it belongs to the process and not to one view model.
         * Every instance hands out this same LiveData.
         */
        private val unlockTaskInfos = MutableLiveData<List<UnlockTaskInfo>>()

        @Suppress("UNCHECKED_CAST")
        private fun reload() {
            // The read runs on the IO dispatcher. postValue hands the result to the main thread,
            // where observers get it.
            GlobalScope.launch(Dispatchers.IO) {
                val list = AppDataBase.getInstance().getUnlockTaskDao().getAll() as List<UnlockTaskInfo>
                unlockTaskInfos.postValue(list)
            }
        }

        /**
         * Records that [taskId] was unlocked by [unlockBy] ("ad", "diamond" ...) and publishes the
         * new list.
         */
        @JvmStatic
        fun unlockTask(taskId: String, unlockBy: String) {
            GlobalScope.launch(Dispatchers.IO) {
                val dao = AppDataBase.getInstance().getUnlockTaskDao()
                // After the insert the whole table is read again, so observers get the full list
                // and not just the new entry.
                dao.insertAll(arrayListOf(UnlockTaskInfo(taskId, unlockBy)))
                @Suppress("UNCHECKED_CAST")
                unlockTaskInfos.postValue(dao.getAll() as List<UnlockTaskInfo>)
            }
        }

        /**
         * Records every id of [taskIds] as unlocked by [unlockBy] in one insert, on the caller's
         * thread, and publishes the new list.
         */
        @JvmStatic
        fun unlock(unlockBy: String, taskIds: List<String>) {
            // Unlike unlockTask, this blocks the caller until the insert and the reread finish.
            // postValue keeps it callable from any thread. An empty list inserts nothing but still
            // republishes the table.
            val dao = AppDataBase.getInstance().getUnlockTaskDao()
            dao.insertAll(taskIds.mapTo(arrayListOf()) { UnlockTaskInfo(it, unlockBy) })
            @Suppress("UNCHECKED_CAST")
            unlockTaskInfos.postValue(dao.getAll() as List<UnlockTaskInfo>)
        }
    }
}
