package com.ixvonix.lib

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.norsalix.art.PaintingApplication
import com.norsalix.art.model.ItemSignInfo
import com.norsalix.art.model.ItemTaskInfo
import com.norsalix.art.model.SignRecordInfo
import com.norsalix.art.model.TargetPageEnum
import com.norsalix.art.model.TaskExecuteRecord
import com.norsalix.art.model.TaskStatusEnum
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * State of the daily task dialog (TaskListDialog): the check-in row and the task list. Named apart
 * from the picture-list TaskListViewModel. The sign record and the task execute records are kept
 * as JSON in preferences ("prefTaskSignRecord", "prefTaskExecuteRecord"); SignInAction and
 * TaskCompleteAction change the objects held here and write them back.
 */
class TaskSystemViewModel : ViewModel() {

    /** Check-in days; TaskListDialog fills it from the "checkin_reward" remote value. */
    val signInfoLiveData: LiveData<List<ItemSignInfo>?> = MutableLiveData()

    /** Background of each check-in day by day index; days without an entry show none. */
    val signBgResIds: Map<Int, Int> = HashMap()

    /** The dialog closes when this turns false. */
    val dialogVisible: LiveData<Boolean> = MutableLiveData()

    /** The tasks shown under the check-in row, with their status for today. */
    val taskList: LiveData<List<ItemTaskInfo>> = MutableLiveData()

    private val signRecordLazy = lazy {
        val json = PreferenceUtils.getString("prefTaskSignRecord", "")
        // A missing or unreadable record starts the check-in count from zero.
        (if (json.isNullOrEmpty()) null else runCatching { Gson().fromJson(json, SignRecordInfo::class.java) }.getOrNull())
            ?: SignRecordInfo()
    }

    /**
     * Exposed as a field so callers can change this same list and save it; it is read from
     * preferences once, on first use.
     */
    @JvmField
    val executeRecordLazy: Lazy<MutableList<TaskExecuteRecord>> = lazy {
        val json = PreferenceUtils.getString("prefTaskExecuteRecord", "")
        // A missing or unreadable stored list gives an empty list, not an error.
        val records: List<TaskExecuteRecord>? = if (json.isNullOrEmpty()) null else runCatching {
            // Gson needs the full generic list type here; a plain List class would lose the
            // element type.
            Gson().fromJson<List<TaskExecuteRecord>>(json, TaskExecuteRecordListHolder().type)
        }.getOrNull()
        // Copied into an ArrayList so that records can always be added and removed, whatever list
        // Gson returned.
        ArrayList(records ?: emptyList())
    }

    /** The same record instance on every call, so a change made through it is what gets saved. */
    fun getSignRecord(): SignRecordInfo = signRecordLazy.value

    /**
     * Builds today's task list from the remote task config. Recommend-page tasks are listed only
     * while the recommend list is on. A task whose reward was received today is completed, one
     * that reached its finish count waits for its reward, any other is open.
     */
    fun loadTasks() {
        val config = FirebaseRemoteConfigManager.getInstance().taskListConfig
        // A record counts as done only if its date equals today's string, so every task reopens on
        // a new day.
        val today = CommonUtils.getTodayString()
        // A missing task config gives an empty list.
        val tasks = config?.tasks.orEmpty().filter { task ->
            task.targetPage != TargetPageEnum.TARGET_PAGE_RECOMMEND.value ||
                PaintingApplication.ApplicationHolder.isRecommendEnabled()
        }
        for (task in tasks) {
            // A record matches on both task id and target page; if several match, the first one
            // wins.
            val record = executeRecordLazy.value.firstOrNull {
                it.taskId == task.taskId && it.targetPage == task.targetPage
            }
            task.status = when {
                // Checked first, so a task whose reward was already taken today stays completed
                // even when its progress has reached the finish count.
                record != null && !record.canReceiveReward && record.lastSignDate == today ->
                    TaskStatusEnum.TASK_STATUS_COMPLETED.value
                task.progress >= task.finishCount -> TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.value
                else -> TaskStatusEnum.TASK_STATUS_DEFAULT.value
            }
        }
        (taskList as MutableLiveData<List<ItemTaskInfo>>).value = tasks
    }
}
