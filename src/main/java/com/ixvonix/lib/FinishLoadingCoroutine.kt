package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 用于完成 PaintingTaskActivity 的加载过程
 *
 * @param activity 目标 Activity 实例
 */
suspend fun finishLoadingCoroutine(activity: PaintingTaskActivity) {
    // 延迟完成加载
    delay(100)
    
    // 在主线程执行 UI 相关操作
    withContext(Dispatchers.Main) {
        // Resources are applied before loadNow so the load sees them; both run on Main because
        // they touch the activity's UI.
        PaintingTaskActivity.applyLoadedResources(activity)
        activity.loadNow()
    }
}
