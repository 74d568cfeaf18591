package com.ixvonix.lib

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.SearchActivity

/**
 * Opens the search screen from the home screen's search entry points: [source] 0 is the search
 * icon, 1 the search bar.
 */
class SearchIconClickListener(
    private val activity: FragmentActivity,
    private val source: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Both sources open the same screen with no extras. source is not passed on.
        activity.startActivity(Intent(activity, SearchActivity::class.java))
    }
}
