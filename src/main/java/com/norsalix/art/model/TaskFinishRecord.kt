/*
 * Records who finished a task, stamped by default with the server time.
 */
package com.norsalix.art.model

import com.ixvonix.lib.CommonUtils

data class TaskFinishRecord(
        var taskId: String = "",
        var owner: String = "",
        var finishDate: Long = CommonUtils.getServerTimeMillis()
)
