/*
 * Shows the user's collected quest badges in a three-column grid and lets each badge be opened in
 * a detail dialog or saved as an image. onViewCreated binds the views and wires the adapter's item
 * callbacks to BadgeItemListener, which either opens BadgeDetailFragment or runs downloadBadge.
 * The explore-more button and the closing of a badge's detail dialog both report to the single
 * DismissListener that the host sets on this fragment. Badge data comes from BadgeInfoModel's
 * LiveData and is handed, with this fragment, to BadgeFilterFunction on every change.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixvonix.lib.AppViewModelFactory5
import com.norsalix.art.activity.BadgeBitmapSaveCallback
import com.ixvonix.lib.BadgeFilterFunction
import com.ixvonix.lib.BadgeInfo
import com.ixvonix.lib.BadgeInfoModel
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.coloring.color.number.paint.princess.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BadgeQuestCollectedFragment : Fragment() {

    companion object {

        /**
         * Glide's submit().get() blocks, so the fetch and save run on the IO dispatcher, and
         * withContext returns to the caller's dispatcher for the toast and logging. A
         * non-AppCompatActivity host, a null image URL or any exception during the fetch or save
         * shows the failure toast and ends the call.
         */
        suspend fun downloadBadge(activity: FragmentActivity, badge: BadgeInfo) {
            val url = badge.img
            if (activity !is AppCompatActivity || url == null) {
                ToastHelper.makeText(activity, R.string.toast_message_download_fail, 0).show()
                return
            }
            try {
                withContext(Dispatchers.IO) {
                    val bitmap = Glide.with(activity).asBitmap().load(url).submit().get()
                    BadgeBitmapSaveCallback(activity).invoke(bitmap)
                }
            } catch (e: Exception) {
                ToastHelper.makeText(activity, R.string.toast_message_download_fail, 0).show()
                return
            }
            // Runs only after a successful save, because both failure paths return early.
            EventLogger.logEvent(Bundle().apply { putString("badgeKey", badge.id) }, "BadgeCollectionPage_Badge_Download")
        }
    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Connects the adapter's per-badge callbacks to the fragment's dialogs and downloads.
     */
    private class BadgeItemListener(
        private val activity: FragmentActivity,
        private val fragment: BadgeQuestCollectedFragment
    ) : QuestBadgeAdapter.BadgeActionListener {
        override fun onBadgeClick(badge: BadgeInfo) {
            BadgeDetailFragment.Factory.newInstance(badge, false).also {
                // When the detail dialog closes, the event is forwarded to the same listener the
                // explore-more button uses.
                it.dismissListener = DetailDismissListener(fragment)
            }.show(activity.supportFragmentManager, "badge_quest_detail")
        }

        override fun onBadgeDownload(badge: BadgeInfo) {
            // Starts the download without blocking the calling thread
            CoroutineScope(Dispatchers.Main).launch {
                downloadBadge(activity, badge)
            }
        }

        private class DetailDismissListener(private val fragment: BadgeQuestCollectedFragment) : BadgeDetailFragment.DismissListener {
            override fun onDismiss() {
                fragment.listener?.onDismiss()
            }
        }
    }

    lateinit var rvList: RecyclerView
    var listener: BadgeQuestCollectedFragment.DismissListener? = null
    lateinit var adapter: QuestBadgeAdapter
    lateinit var noDataView: View
    lateinit var exploreMoreButton: View
    lateinit var loadingView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_badge_quest_collected, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is detached, no views are bound and the lateinit fields stay unset.
        val activity = activity ?: return
        rvList = view.findViewById(R.id.rv_item_list)
        noDataView = view.findViewById(R.id.cl_no_data)
        exploreMoreButton = view.findViewById(R.id.cl_explore_more_button)
        loadingView = view.findViewById<View>(R.id.loading_view).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }

        adapter = QuestBadgeAdapter(activity).apply {
            itemListener = BadgeItemListener(activity, this@BadgeQuestCollectedFragment)
        }
        rvList.adapter = adapter
        // Three columns per row, scrolling vertically.
        rvList.layoutManager = GridLayoutManager(context, 3).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        exploreMoreButton.setOnClickListener {
            listener?.onDismiss()
        }

        // The list is shown and the loading indicator made visible before any data arrives. The
        // ViewModel is scoped to this fragment, and observing with viewLifecycleOwner stops
        // updates once the view is destroyed.
        this.activity?.let { parentActivity ->
            showRecyclerView()
            loadingView.visibility = View.VISIBLE
            ViewModelProvider(this, AppViewModelFactory5(parentActivity.application)).get(BadgeInfoModel::class.java).getItems().observe(
                viewLifecycleOwner,
                androidx.lifecycle.Observer { BadgeFilterFunction(this).invoke(it) }
            )
        }
    }

    fun showRecyclerView() {
        rvList.visibility = View.VISIBLE
        noDataView.visibility = View.GONE
    }
}
