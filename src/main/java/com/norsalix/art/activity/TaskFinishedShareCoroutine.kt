/*
 * Launches image sharing in the activity's lifecycle scope, so destroying the activity cancels it.
 */
package com.norsalix.art.activity

import androidx.lifecycle.lifecycleScope
import com.norsalix.art.activity.fragment.ConstellationsFragment
import kotlinx.coroutines.launch

private fun TaskFinishedWithRecommendListActivity.shareTaskFinished() = lifecycleScope.launch {
    ConstellationsFragment.Factory.shareImage(this@shareTaskFinished)
}
