package com.norsalix.art.model

import com.ixvonix.lib.rz3

data class TaskSignConfigInfo(
        @rz3("checkin_rewards")
        val signInfoList: ArrayList<ItemSignInfo>? = ArrayList()
)
