/*
 * Sets up the library screen's search entry from a support flag. When search is supported and the
 * SDK is at least Android N, it shows the search icon. It also shows the cl_search and tv_search
 * views found by resource name and stores them on the fragment. It wires click listeners, passing
 * 0 for the icon and 1 for the search bar, logs a creation event and requests the hot-word list.
 * Otherwise it hides the icon. It hides those two views only under the alternate-style or
 * hidden-bar flags.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.HotWordManager
import com.ixvonix.lib.HotWordsCallback
import com.ixvonix.lib.SearchIconClickListener
import com.ixvonix.lib.findViewById
import com.norsalix.art.PaintingApplication
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.request.RequestManager

class SearchButtonSetter(
    private val searchIcon: ImageView?,
    private val fragment: PaintingTaskListContainerFragment,
    private val rootView: View,
    private val activity: FragmentActivity
) : (Boolean) -> Unit {
    override fun invoke(supported: Boolean) {
        if (supported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Under the alternate search style the icon keeps its existing image; only the
            // standard style swaps in ic_search.
            if (!FeatureFlags.isAlternateSearchStyle()) {
                searchIcon?.setImageResource(R.drawable.ic_search)
            }
            searchIcon?.setVisibility(View.VISIBLE)
            searchIcon?.setOnClickListener(SearchIconClickListener(activity, 0))
            // The lookups may yield null, and the null-safe calls below then skip that view.
            fragment.bottomDivider = activity.findViewById(fragment.resources, "cl_search", "id", rootView
            )
            fragment.hotWordText = activity.findViewById(fragment.resources, "tv_search", "id", rootView
            ) as TextView?
            fragment.hotWordText?.setVisibility(View.VISIBLE)
            fragment.bottomDivider?.let {
                it.setVisibility(View.VISIBLE)
                it.setOnClickListener(SearchIconClickListener(activity, 1))
            }
            EventLogger.logEvent("Library_SearchButton_onCreate")

            HotWordManager.instance

            AppLog.debug("ko1", "refreshHotWords")

            // A failure while building or enqueueing the request is reported instead of thrown, so
            // the views set up above stay as they are.
            try {
                RequestManager.INSTANCE.getCommonApi().getHotWordsList().enqueue(HotWordsCallback())
            } catch (e: Throwable) {
                ErrorReporter.report(e)
            }

        } else {
            searchIcon?.setVisibility(View.GONE)
            if (FeatureFlags.isAlternateSearchStyle() || FeatureFlags.hidesSearchBar()) {
                // In this branch the views are not stored on the fragment; cl_search is made
                // INVISIBLE and keeps its space, while tv_search is GONE.
                val bottomDivider = activity.findViewById(fragment.resources, "cl_search", "id", rootView)
                bottomDivider?.setVisibility(View.INVISIBLE)

                val hotWordText = activity.findViewById(fragment.resources, "tv_search", "id", rootView)
                hotWordText?.setVisibility(View.GONE)
            }
        }
    }
}
