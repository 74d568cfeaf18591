/*
 * Backs the search screen's grid. It turns recent queries, a hot-word cloud, search results and
 * recommended tasks into header rows and two-column task cards. updateSearchData stores the lists
 * and calls updateMode, which picks one display mode. getItemCount, getItemViewType and getBriefAt
 * all branch on that mode, so they must agree on how many header rows come before the cards.
 * onCreateViewHolder maps each view type to a holder and onBindViewHolder fills it, with
 * bindTaskBrief drawing a card's preview, progress, tag, price and badges; loadedPositions is
 * shared with the preview loaders and gates the press animation.
 */
package com.norsalix.art.view

import com.ixvonix.lib.BooleanConstants
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvonix.lib.ClickActionListener
import com.ixvonix.lib.ClickDispatcher4
import com.ixvonix.lib.SearchCollectTouchListener
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.SearchGifPreviewRunnable
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.DispatchRunnable6
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.HotWordManager
import com.ixvonix.lib.ImageLoadTask
import com.ixvonix.lib.IntentUtils
import com.ixvonix.lib.NetworkUtils
import com.ixvonix.lib.ProgressImageView2
import com.ixvonix.lib.SearchMode
import com.ixvonix.lib.TaskLongClickListener
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.SearchActivity
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.HotWord
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import kotlin.math.roundToInt

/**
 * Keeps its own copies of the recent queries and hot words. The listener is handed to each holder
 * when it is created, so reassigning listener reaches only holders created afterwards.
 */
class SearchResultsAdapter(private val context: Context, recentList: ArrayList<String>, taskClickListener: TaskActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Cards for the current query; only updateSearchData fills it, and it clears the list first.
     */
    private val searchResults = ArrayList<PaintingTaskBrief>()
    /**
     * Recommended cards. They appear under the hot words when no query is set, and after or
     * instead of search results when one is.
     */
    private val recommendResults = ArrayList<PaintingTaskBrief>()
    /**
     * Public and mutable. The recent-query row reads it at every bind, and updateMode also checks
     * whether it is empty.
     */
    val recentQueries = ArrayList<String>()
    /**
     * Filled once in init and passed by reference to every RecommendQueryHolder, which takes its
     * word list only at creation.
     */
    private val hotWords = ArrayList<HotWord>()
    /**
     * Passed as the first argument to getPreview when no local preview file exists for a card.
     */
    private val useThumbnail = true
    /**
     * When true, unfinished tasks get a tag icon, and the hideProgressLabel flag may hide the
     * progress label.
     */
    private val showDailyTags = true

    /**
     * Together with collectInBottom, this chooses between the corner collect icon set in
     * bindTaskBrief and the press animation plus long-click listener set in onBindViewHolder.
     */
    private val showCollectButton = true
    private val collectInBottom = true
    var listener: TaskActionListener = taskClickListener

    /**
     * Starts as the recent-only layout. init switches it to modeIdle when there are no recent
     * queries, and updateMode replaces it on every data update.
     */
    private var currentMode = modeRecentOnly
    /**
     * Shown in the search and no-results titles; a null query is stored as empty.
     */
    var currentQuery: String = ""
    /**
     * Ids of tasks already unlocked. A card whose id is in this list shows neither a diamond price
     * nor a video badge, and null means nothing is unlocked.
     */
    var unlockTasks: List<UnlockTaskInfo>? = null
    /**
     * While either flag is true, bindTaskBrief hides the video badge on each card it binds. Cards
     * already on screen keep their badge until they are rebound.
     */
    var isPurchasing = false
    var isAdPlaying = false

    init {
        recentQueries.addAll(recentList)
        // The bundled default words are used only when the manager returns null; an empty list
        // from the manager is kept as it is.
        val hotList = HotWordManager.instance.getHotWords()
        if (hotList != null) {
            this.hotWords.addAll(hotList)
        } else {
            this.hotWords.addAll(HotWordManager.defaultHotWords)
        }
        // recommendResults is still empty at this point, so this matches what updateMode would
        // choose for an empty query: idle without recent queries, recent-only with them.
        if (recentQueries.isEmpty()) {
            currentMode = modeIdle
        }
    }

    companion object {
        // View types for titles and query rows (0 to 6)
        private const val _TASK_TITLE = 0
        private const val _TASK_RECENT = 1
        private const val _TASK_HOT_TITLE = 2
        private const val _TASK_RECOMMEND = 3
        private const val _TASK_SEARCH_TITLE = 4
        private const val _TASK_RECOMMEND_TITLE = 5
        private const val _TASK_NO_RESULTS = 6

        // View types for task cards (7 to 10), with a left or right margin by column
        private const val _VT_TASK_LEFT_NORMAL = 7
        /**
         * Left and right variants share one layout, and only the holder's margin differs. NORMAL
         * types appear only for the search-result cards of modeResultsWithRecommend; every other
         * card uses a BLIND type, and all four bind the same way.
         */
        private const val _VT_TASK_RIGHT_NORMAL = 8
        private const val _VT_TASK_LEFT_BLIND = 9
        private const val _VT_TASK_RIGHT_BLIND = 10

        // Span sizes on phones: 2 for title and query rows (types 0-6), 1 for task cards (types 7-10)
        private const val _SPAN_SIZE_FULL = 2
        /**
         * Type numbers matter here. getSpanSize treats every type below _VT_TASK_LEFT_NORMAL as a
         * full-width row, so any new header type must stay below 7.
         */
        private const val _SPAN_SIZE_HALF = 1

        // Display modes; the value is the number of header rows before the task cards
        val modeNoResults = SearchMode(1)
        /**
         * Empty-query modes. For example, modeRecentAndHot has five headers (recent title, recent
         * queries, hot title, hot-word cloud and recommend title), so its first card sits at
         * position 5.
         */
        val modeIdle = SearchMode(2)
        val modeHotOnly = SearchMode(3)
        val modeRecentOnly = SearchMode(4)
        val modeRecentAndHot = SearchMode(5)

        /**
         * Modes used while a query is set. Their header counts are 1 (the search title) and 2 (the
         * search or no-results title plus the recommend title).
         */
        val modeSearchResults = SearchMode(1)
        val modeRecommendOnly = SearchMode(2)
        val modeResultsWithRecommend = SearchMode(2)
    }

    /**
     * Adapter positions whose preview is shown or being loaded. The synchronous branches of
     * bindTaskBrief add a position directly, while the posted loaders receive the set itself. The
     * press animation runs only for positions that are in the set.
     */
    private var loadedPositions = LinkedHashSet<Int>()

    var firstVideoPair: Pair<Int?, PaintingTaskBrief?> = Pair(null, null)
    var lastVideoPair: Pair<Int?, PaintingTaskBrief?> = Pair(null, null)

    /**
     * Maps an adapter position to its card data, or returns null for header rows and out-of-range
     * positions through getOrNull. Most modes just subtract the header count.
     * modeResultsWithRecommend has a title between its two lists, so it splits the positions by
     * range instead.
     */
    fun getBriefAt(pos: Int): PaintingTaskBrief? {
        val localIndex = pos - currentMode.headerCount
        return when (currentMode) {
            modeNoResults, modeIdle -> null
            // These modes take their cards from the recommendations, starting right after the
            // headers; in modeHotOnly, for example, position 3 is recommendation 0.
            modeHotOnly, modeRecentAndHot, modeRecommendOnly -> {
                recommendResults.getOrNull(localIndex)
            }
            modeSearchResults -> {
                searchResults.getOrNull(localIndex)
            }
            modeResultsWithRecommend -> {
                when {
                    // Example with 3 results and 4 recommendations: positions 1-3 map to results
                    // 0-2, position 4 is the recommend title and yields null, and positions 5-8
                    // map to recommendations 0-3.
                    pos > 0 && pos < searchResults.size + 1 -> searchResults.getOrNull(pos - 1)
                    pos > searchResults.size + 1 && pos < searchResults.size + recommendResults.size + 2 -> 
                        recommendResults.getOrNull(pos - searchResults.size - 2)
                    else -> null
                }
            }
            else -> null
        }
    }

    /**
     * Holds one task card's views. The preview, tag, done label and video badge must exist in the
     * layout, since the non-null assertions throw otherwise, while the container, loading view,
     * collect icon and diamond views are optional. The position parameter receives the view type
     * from onCreateViewHolder.
     */
    open class TaskBriefHolder(private val position: Int, itemView: View, val listener: TaskActionListener?) : RecyclerView.ViewHolder(itemView) {

        val containerView: View? = itemView.findViewById(R.id.cl_container)

        val loadingView: ItemLoadingView? = itemView.findViewById(R.id.animation_view)

        val previewView: AppCompatImageView = itemView.findViewById(R.id.iv_preview)!!

        val tagView: AppCompatImageView = itemView.findViewById(R.id.iv_tag)!!

        val doneLabelView: AppCompatImageView = itemView.findViewById(R.id.iv_done_label)!!

        val videoAdView: AppCompatImageView = itemView.findViewById(R.id.iv_video_ad)!!

        val collectView: AppCompatImageView? = itemView.findViewById(R.id.iv_collect)
        val diamondContainer: ConstraintLayout? = itemView.findViewById(R.id.cl_diamond_container)
        val diamondCountView: AppCompatTextView? = itemView.findViewById(R.id.tv_diamond_count)

        /**
         * A price of 0 hides the price box. Any other value shows the box and hides the video
         * badge. The badge is not shown again here when the price is 0; bindTaskBrief decides that
         * afterwards.
         */
        fun bindDiamondPrice(price: Int) {
            if (price == 0) {
                diamondContainer?.visibility = View.GONE
            } else {
                diamondContainer?.visibility = View.VISIBLE
                diamondCountView?.text = price.toString()
                videoAdView.visibility = View.GONE
            }
        }

        /**
         * A resource id of 0 means no tag and hides the icon.
         */
        fun setTagIcon(@DrawableRes tagIcon: Int) {
            if (tagIcon == 0) {
                tagView.visibility = View.GONE
            } else {
                tagView.visibility = View.VISIBLE
                tagView.setImageResource(tagIcon)
            }
        }

        /**
         * A plain image works only as a done mark and is visible at 100 or above, while a
         * ProgressImageView2 stays visible and receives the value. For example, 40 hides a plain
         * label but sets a progress view to 40.
         */
        fun setProgress(progress: Int) {
            if (progress < 100 && doneLabelView !is ProgressImageView2) {
                doneLabelView.visibility = View.GONE
                return
            }
            doneLabelView.visibility = View.VISIBLE
            if (doneLabelView is ProgressImageView2) {
                doneLabelView.setProgress(progress)
            }
        }
    }

    /**
     * Shared holder for text title rows. position carries the view type, and bindTitle switches on
     * it to choose the text; an unknown type gives an empty title.
     */
    open class TitleHolder(itemView: View, private val position: Int) : RecyclerView.ViewHolder(itemView) {
        private val titleView = itemView.findViewById<AppCompatTextView>(R.id.tv_title)!!

        open fun bindTitle(resultsCount: Int, currentSearch: String) {
            titleView.text = when (position) {
                _TASK_TITLE -> {
                    itemView.context.getString(R.string.search_recent)
                }
                _TASK_HOT_TITLE -> {
                    itemView.context.getString(R.string.search_hot)
                }
                // The violet theme formats the query into a string that is parsed as HTML; other
                // themes use plain text.
                _TASK_SEARCH_TITLE -> {
                    if (NetworkUtils.isVioletTheme()) {
                        val result = itemView.context.resources.getString(R.string.search_result_color_title, currentSearch)
                        HtmlCompat.fromHtml(result, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    } else {
                        itemView.context.getString(R.string.search_result_title, currentSearch)
                    }
                }
                _TASK_RECOMMEND_TITLE -> {
                    // The wording depends on whether the query found any results.
                    if (resultsCount == 0)
                        itemView.context.getString(R.string.search_may_like)
                    else
                        itemView.context.getString(R.string.search_may_like2)
                }
                _TASK_NO_RESULTS -> {
                    var result = itemView.context.resources.getString(R.string.search_no_result, currentSearch)
                    // The no-results string carries an HTML color literal that is swapped for a
                    // theme color before parsing. Purple is checked before violet, so purple wins
                    // if both checks report true.
                    if (NetworkUtils.isPurpleTheme() || NetworkUtils.isDarkTheme() || NetworkUtils.isVioletTheme()) {
                        result = when {
                            NetworkUtils.isPurpleTheme() -> {
                                result.replace("#333333", "#883BE3", false)
                            }
                            NetworkUtils.isVioletTheme() -> {
                                result.replace("#333333", "#B251FB", false)
                            }
                            else -> {
                                result.replace("#333333", "#FFFFFF", false)
                            }
                        }
                    }
                    HtmlCompat.fromHtml(result, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                else -> ""
            }
        }

    }

    /**
     * Hot-words title with a refresh icon; its click handler is attached in onBindViewHolder.
     */
    class RefreshTitleHolder(itemView: View, position: Int) : TitleHolder(itemView, position) {
        val refreshButton = itemView.findViewById<AppCompatImageView>(R.id.iv_refresh)!!
    }

    /**
     * Recent-queries title whose delete icon gets its click handler attached again at every bind.
     */
    class DeleteTitleHolder(position: Int, itemView: View, val listener: TaskActionListener?) : TitleHolder(itemView, position) {
        private val deleteView = itemView.findViewById<AppCompatImageView>(R.id.iv_delete)!!

        override fun bindTitle(resultsCount: Int, currentSearch: String) {
            super.bindTitle(resultsCount, currentSearch)
            deleteView.setOnClickListener(ClickDispatcher4(this, 21))
        }
    }

    /**
     * Row of recent-query chips; onBindViewHolder sets their words and click handling, not this
     * class.
     */
    class RecentQueryHolder(itemView: View, val listener: TaskActionListener?) : RecyclerView.ViewHolder(itemView) {
        val viewType = 1
    }

    /**
     * Sets the hot-word list and click listener once at creation, and only when the root view is a
     * MultipleTextViewGroup. Later binds just call refresh, and the list is the adapter's own,
     * held by reference.
     */
    class RecommendQueryHolder(itemView: View, queries: ArrayList<HotWord>, listener: TaskActionListener?) :
        RecyclerView.ViewHolder(itemView) {

        init {
            val textViewGroup = itemView as? MultipleTextViewGroup
            if (textViewGroup != null) {
                textViewGroup.hotWords = queries
                textViewGroup.setOnMultipleTVItemClickListener(HotWordClickListener(listener, queries, this))
            }
        }
    }

    /**
     * Left-column card. On phones it sets a 14 dp left margin and zeroes the other margins; on
     * tablets the layout's margins are kept. The cast needs MarginLayoutParams, which
     * RecyclerView's layout params extend.
     */
    private class LeftMarginTaskHolder(position: Int, itemView: View, listener: TaskActionListener?) : TaskBriefHolder(position, itemView, listener) {
        init {
            if (!IntentUtils.isTablet(itemView.context)) {
                itemView.apply {
                    val margin = DensityUtils.dpToPx(14f).roundToInt()
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(margin, 0, 0, 0)
                    layoutParams = params
                }
            }
        }
    }

    /**
     * Mirror of LeftMarginTaskHolder for the right column, with the 14 dp margin on the right.
     */
    private class RightMarginTaskHolder(position: Int, itemView: View, listener: TaskActionListener?) : TaskBriefHolder(position, itemView, listener) {
        init {
            if (!IntentUtils.isTablet(itemView.context)) {
                itemView.apply {
                    val margin = DensityUtils.dpToPx(14f).roundToInt()
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, 0, margin, 0)
                    layoutParams = params
                }
            }
        }
    }

    /**
     * Fills one card in order: preview image, progress label, tag icon, diamond price, video
     * badge, then the corner collect icon. It returns early for header positions and for holders
     * that are not cards.
     */
    private fun bindTaskBrief(holder: RecyclerView.ViewHolder, position: Int) {
        val brief = getBriefAt(position) ?: return
        if (holder !is TaskBriefHolder) return

        // A preview or contour file on disk wins. Only without one does the card fall back to the
        // blind placeholder, or to a posted remote load plus an optional GIF.
        val imagePath = getPreviewImagePath(brief)
        if (imagePath != null) {
            holder.loadingView?.visibility = View.VISIBLE
            // Loads are posted to the view and skipped when its activity is gone, but the position
            // is still marked as loaded.
            if (ContextUtils.isActivityAlive(holder.previewView.context)) {
                holder.previewView.post(DispatchRunnable6(9, holder, imagePath))
            }
            loadedPositions.add(position)
        } else {
            // Blind cards show a fixed placeholder and count as loaded at once.
            if (brief.isBlind) {
                holder.previewView.setImageResource(R.drawable.img_blind_preview)
                holder.loadingView?.visibility = View.GONE
                loadedPositions.add(position)
            } else {
                // The position is not added to loadedPositions here; the set is handed to
                // ImageLoadTask instead.
                val previewData = brief.getPreview(useThumbnail, true)
                val taskData = ImageLoadTask(15, holder, previewData, loadedPositions)
                holder.loadingView?.visibility = View.VISIBLE
                if (ContextUtils.isActivityAlive(holder.previewView.context)) {
                    holder.previewView.post(taskData)
                }
            }
            // GIF previews are tried only when no local file exists and GIF previews are not
            // turned off app-wide.
            if (!PaintingApplication.disableGifPreview && brief.gifPreview != null) {
                val gifData = brief.gifPreview
                if (ContextUtils.isActivityAlive(holder.previewView.context) && gifData != null) {
                    holder.previewView.post(SearchGifPreviewRunnable(holder, gifData, loadedPositions))
                }
            }
        }
        // A done task gets setProgress(100). Otherwise the label is either hidden by the flag or
        // shows the task's percentage.
        if (brief.executeStatus == ExecuteStatus.Done) {
            holder.setProgress(100)
        } else if (NetworkUtils.hideProgressLabel() && showDailyTags) {
            holder.doneLabelView.visibility = View.GONE
        } else {
            holder.setProgress(brief.percentage)
        }

        // Tags appear only on unfinished tasks, and dailyTag takes precedence: 1, 2 and 4 give the
        // daily tag, 3 gives the VIP tag, and any other value falls through to subScript.
        if (showDailyTags && brief.executeStatus != ExecuteStatus.Done) {
            when (brief.dailyTag) {
                1, 2, 4 -> holder.setTagIcon(R.drawable.tag_daily)
                3 -> holder.setTagIcon(R.drawable.tag_vip)
                else -> {
                    // Unlisted subScript values clear the tag. -8 shows its mark only when the
                    // music style flag is on.
                    when (brief.subScript) {
                        -1 -> holder.setTagIcon(R.drawable.tag_new)
                        2 -> holder.setTagIcon(R.drawable.tag_hot)
                        3 -> holder.setTagIcon(R.drawable.tag_special)
                        4 -> holder.setTagIcon(R.drawable.tag_wallpaper)
                        5 -> holder.setTagIcon(R.drawable.tag_featured)
                        6 -> holder.setTagIcon(R.drawable.tag_vip)
                        7 -> holder.setTagIcon(R.drawable.tag_gift)
                        9 -> holder.setTagIcon(R.drawable.tag_animated)
                        10 -> holder.setTagIcon(R.drawable.tag_blend)
                        11 -> holder.setTagIcon(R.drawable.tag_mystery)
                        -8 -> {
                            holder.setTagIcon(if (FeatureFlags.isMusicMarkStyle()) R.drawable.img_mark_music else 0)
                        }
                        else -> holder.setTagIcon(0)
                    }
                }
            }
        } else {
            holder.setTagIcon(0)
        }
        // A null unlockTasks counts as not unlocked.
        val isUnlocked = unlockTasks?.any { it.taskId == brief.id } == true

        // The price shows only for tasks that are not unlocked and whose status is None. For
        // example, an unlocked task with a price of 30 shows no price.
        if (!isUnlocked && brief.executeStatus == ExecuteStatus.None) {
            holder.bindDiamondPrice(brief.diamondPrice)
        } else {
            holder.bindDiamondPrice(0)
        }

        // When the label is disabled app-wide, this whole block is skipped. The badge then keeps
        // whatever visibility the layout, an earlier bind or bindDiamondPrice left it with.
        if (BooleanConstants.showVideoAdLabel) {
            // 只有当没被解锁、且当前没有购买/广告动作，且本项数据允许时，才显示视频广告标签
            val shouldShowBadge = !isUnlocked && !isPurchasing && !isAdPlaying && brief.showVideoLabel
            // Give priority to diamonds if showing
            if (holder.diamondContainer != null && holder.diamondContainer?.visibility == View.VISIBLE) {
                // A visible price box hides the badge, so the two are not shown together.
                holder.videoAdView.visibility = View.GONE
            } else {
                holder.videoAdView.visibility = if (shouldShowBadge) View.VISIBLE else View.GONE
            }
        }

        // The corner icon is shown only when collectInBottom is false. Otherwise it is hidden, and
        // onBindViewHolder sets the long-click listener instead.
        if (showCollectButton && !collectInBottom) {
            if (brief.executeStatus == ExecuteStatus.Done) {
                holder.collectView?.visibility = View.GONE
            } else {
                holder.collectView?.visibility = View.VISIBLE
                // An isCollect of 0 selects the inactivated drawable; any other value selects the
                // activated one.
                if (brief.isCollect == 0) {
                    holder.collectView?.setImageResource(R.drawable.ic_collect_inactivated)
                } else {
                    holder.collectView?.setImageResource(R.drawable.ic_collect_activated)
                }
                holder.collectView?.visibility = View.VISIBLE
                holder.collectView?.setOnTouchListener(SearchCollectTouchListener(holder, brief))
            }
        } else {
            holder.collectView?.visibility = View.GONE
        }
    }

    /**
     * Returns the header count plus the cards of the current mode. Modes without a card list
     * (idle, no results, recent only) return just their header count, for example 4 rows for
     * recent only. For modeResultsWithRecommend, the header count of 2 covers both titles.
     */
    override fun getItemCount(): Int {
        return when (currentMode) {
            modeNoResults, modeIdle -> currentMode.headerCount
            modeHotOnly -> currentMode.headerCount + recommendResults.size
            modeRecentOnly -> currentMode.headerCount
            modeRecentAndHot -> currentMode.headerCount + recommendResults.size
            modeSearchResults -> currentMode.headerCount + searchResults.size
            modeResultsWithRecommend -> currentMode.headerCount + recommendResults.size + searchResults.size
            modeRecommendOnly -> currentMode.headerCount + recommendResults.size
            else -> currentMode.headerCount
        }
    }

    /**
     * Must agree with getItemCount and getBriefAt in every mode. Cards alternate left and right by
     * position parity, arranged so that the first card after the headers is always a left one.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentMode) {
            // The only row in this mode is the no-results title.
            modeNoResults -> _TASK_NO_RESULTS
            modeIdle -> {
                when (position) {
                    0 -> _TASK_HOT_TITLE
                    else -> _TASK_RECOMMEND
                }
            }
            modeRecentOnly -> {
                when (position) {
                    0 -> _TASK_TITLE
                    1 -> _TASK_RECENT
                    2 -> _TASK_HOT_TITLE
                    else -> _TASK_RECOMMEND
                }
            }
            modeHotOnly -> {
                when {
                    position == 0 -> _TASK_HOT_TITLE
                    position == 1 -> _TASK_RECOMMEND
                    position == 2 -> _TASK_RECOMMEND_TITLE
                    // Cards start at position 3, so odd positions form the left column: 3 is left,
                    // 4 is right.
                    position % 2 == 1 -> _VT_TASK_LEFT_BLIND
                    else -> _VT_TASK_RIGHT_BLIND
                }
            }
            modeRecentAndHot -> {
                when (position) {
                    0 -> _TASK_TITLE
                    1 -> _TASK_RECENT
                    2 -> _TASK_HOT_TITLE
                    3 -> _TASK_RECOMMEND
                    4 -> _TASK_RECOMMEND_TITLE
                    else -> if (position % 2 == 1) _VT_TASK_LEFT_BLIND else _VT_TASK_RIGHT_BLIND
                }
            }
            // Cards start at position 1: position 1 is left, 2 is right.
            modeSearchResults -> {
                when {
                    position == 0 -> _TASK_SEARCH_TITLE
                    (position - 1) % 2 == 0 -> _VT_TASK_LEFT_BLIND
                    else -> _VT_TASK_RIGHT_BLIND
                }
            }
            modeResultsWithRecommend -> {
                when {
                    position == 0 -> _TASK_SEARCH_TITLE
                    position == (searchResults.size + 1) -> _TASK_RECOMMEND_TITLE
                    // Search cards at odd positions go left. After the recommend title at n+1,
                    // recommended cards start at n+2, where (position - n) is 2, so they start
                    // again on the left. With n = 3, for example, position 5 is left and 6 is
                    // right.
                    position > 0 && position < (searchResults.size + 1) -> if (position % 2 == 1) _VT_TASK_LEFT_NORMAL else _VT_TASK_RIGHT_NORMAL
                    (position - searchResults.size) % 2 == 0 -> _VT_TASK_LEFT_BLIND
                    else -> _VT_TASK_RIGHT_BLIND
                }
            }
            modeRecommendOnly -> {
                when {
                    // A query with no results but some recommendations: the no-results title, then
                    // the recommend title, then cards from position 2, with even positions on the
                    // left.
                    position == 0 -> _TASK_NO_RESULTS
                    position == 1 -> _TASK_RECOMMEND_TITLE
                    position % 2 == 0 -> _VT_TASK_LEFT_BLIND
                    else -> _VT_TASK_RIGHT_BLIND
                }
            }
            else -> _TASK_HOT_TITLE
        }
    }

    /**
     * Replaces both card lists, treating null as empty, before updateMode reads their sizes. Then
     * notifyDataSetChanged redraws every row.
     */
    fun updateSearchData(query: String?, searchResults: List<PaintingTaskBrief>?,
        recommendResults: List<PaintingTaskBrief>?) {
        this.searchResults.clear()
        searchResults?.let { this.searchResults.addAll(it) }
        this.recommendResults.clear()
        recommendResults?.let { this.recommendResults.addAll(it) }
        this.currentQuery = query ?: ""
        updateMode(query)
        notifyDataSetChanged()
    }

    /**
     * Chooses the mode from the query and the list sizes. Callers other than updateSearchData must
     * notify the adapter themselves, because the item count can change.
     */
    fun updateMode(query: String?) {
        currentMode = when {
            // With an empty query, recent queries and recommendations each add their own section.
            // For example, recent queries with no recommendations give modeRecentOnly.
            query.isNullOrEmpty() -> {
                when {
                    recommendResults.isEmpty() && recentQueries.isEmpty() -> modeIdle
                    recentQueries.isEmpty() -> modeHotOnly
                    recommendResults.isEmpty() -> modeRecentOnly
                    else -> modeRecentAndHot
                }
            }
            searchResults.isEmpty() && recommendResults.isEmpty() -> modeNoResults
            // With 40 or more results, or with results and no recommendations, only the results
            // are shown. For example, 45 results with 10 recommendations give modeSearchResults,
            // and the recommendations are not displayed.
            searchResults.size >= 40 || (searchResults.isNotEmpty() &&
                recommendResults.isEmpty()) -> modeSearchResults
            // From 1 to 39 results plus some recommendations, both lists are shown, results first.
            searchResults.isNotEmpty() && searchResults.size < 40 && recommendResults.isNotEmpty() -> modeResultsWithRecommend
            // No results, but some recommendations.
            searchResults.isEmpty() -> modeRecommendOnly
            else -> modeIdle
        }
    }

    /**
     * Installs a span lookup only when the layout manager is a GridLayoutManager. Header rows take
     * 4 spans on tablets and 2 on phones, and each card takes one span.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = getItemViewType(position)
                    return if (viewType < _VT_TASK_LEFT_NORMAL) {
                        if (IntentUtils.isTablet(context)) 4 else _SPAN_SIZE_FULL
                    } else {
                        _SPAN_SIZE_HALF
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the holder's current binding position rather than the position argument; the touch
        // listener below captures this value.
        val bindPosition = holder.bindingAdapterPosition
        // Order matters: DeleteTitleHolder and RefreshTitleHolder are both TitleHolders, so they
        // must be matched before the general TitleHolder branch.
        when (holder) {
            is DeleteTitleHolder -> holder.bindTitle(searchResults.size, currentQuery)
            is RefreshTitleHolder -> {
                holder.bindTitle(searchResults.size, currentQuery)
                // Rebinding each hot-word row runs the RecommendQueryHolder branch below, which
                // calls refresh on the word group.
                val refreshTask = {
                    val count = getItemCount()
                    for (i in 0 until count) {
                        if (getItemViewType(i) == _TASK_RECOMMEND) {
                            notifyItemChanged(i)
                        }
                    }
                }
                holder.refreshButton.setOnClickListener { refreshTask() }
            }
            is TitleHolder -> holder.bindTitle(searchResults.size, currentQuery)
            is RecentQueryHolder -> {
                val queries = recentQueries
                val tvGroup = holder.itemView as? MultipleTextViewGroup
                if (tvGroup != null) {
                    // Each recent query becomes a HotWord whose two fields both hold the query
                    // text.
                    val hotList = ArrayList<HotWord>(queries.size)
                    for (query in queries) {
                        hotList.add(HotWord(query, query))
                    }
                    tvGroup.hotWords = hotList
                }
                val finalGroup = holder.itemView as? MultipleTextViewGroup
                finalGroup?.refresh()
                val itemClickGroup = holder.itemView as? MultipleTextViewGroup
                // The click listener gets the live recentQueries list, not the HotWord copies
                // built above.
                itemClickGroup?.setOnMultipleTVItemClickListener(SearchTagClickListener(holder, queries))
            }
            is RecommendQueryHolder -> {
                val view = holder.itemView as? MultipleTextViewGroup
                view?.refresh()
            }
            is TaskBriefHolder -> {
                // For a header position this returns before any click, touch or long-click
                // listener is set.
                val brief = getBriefAt(bindPosition) ?: return
                bindTaskBrief(holder, bindPosition)
                holder.itemView.setOnClickListener(ClickActionListener(holder, this, brief, 4))
                val touchListener = object : View.OnTouchListener {
                    @SuppressLint("ClickableViewAccessibility")
                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        // Presses on cards whose position is not yet in loadedPositions get no
                        // scale effect.
                        if (!loadedPositions.contains(bindPosition)) {
                            return false
                        }
                        val scaleDuration = 300L
                        if (v != null && event != null) {
                            when (event.action) {
                                // Action 0 is MotionEvent.ACTION_DOWN. The card scales to 90% over
                                // 300 ms, with ScaleResetAnimatorListener attached to the same
                                // animator.
                                0 -> {
                                    val animator = v.animate().scaleX(0.9f).scaleY(0.9f)
                                    animator.duration = scaleDuration
                                    animator.setListener(ScaleResetAnimatorListener(animator, v))
                                }
                            }
                        }
                        // Returning false lets the click and long-click listeners still receive
                        // the event.
                        return false
                    }
                }
                if (showCollectButton && collectInBottom) {
                    // When long press is disabled, neither the touch animation nor the long-click
                    // listener is attached in this bind.
                    if (NetworkUtils.disableLongPress()) {
                        return
                    }
                    holder.itemView.setOnTouchListener(touchListener)
                    holder.itemView.setOnLongClickListener(TaskLongClickListener(this, holder, bindPosition, brief))
                }
            }
        }
    }

    /**
     * Types 0 to 6 map one-to-one to header holders, and each holder receives the view type as its
     * position, which TitleHolder.bindTitle switches on. Card types share one layout and differ
     * only in margin.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.layout_search_recent_title, parent, false)
                DeleteTitleHolder(viewType, view, listener)
            }
            1 -> {
                val view = inflater.inflate(R.layout.layout_search_recent_query, parent, false)
                RecentQueryHolder(view, listener)
            }
            2 -> {
                val view = inflater.inflate(R.layout.layout_search_hot_title, parent, false)
                RefreshTitleHolder(view, viewType)
            }
            3 -> {
                val view = inflater.inflate(R.layout.layout_search_recommend_query, parent, false)
                RecommendQueryHolder(view, hotWords, listener)
            }
            4 -> {
                // The search title's layout depends on the theme; the violet theme reuses the
                // centered no-result layout.
                val layout = if (NetworkUtils.isVioletTheme()) R.layout.layout_search_no_result_center else R.layout.layout_search_title
                TitleHolder(inflater.inflate(layout, parent, false), viewType)
            }
            5 -> {
                val view = inflater.inflate(R.layout.layout_search_title, parent, false)
                TitleHolder(view, viewType)
            }
            6 -> {
                val view = inflater.inflate(R.layout.layout_search_no_result_title, parent, false)
                TitleHolder(view, viewType)
            }
            _VT_TASK_LEFT_NORMAL, _VT_TASK_LEFT_BLIND -> {
                val view = inflater.inflate(R.layout.layout_painting_task_brief_item_margin, parent, false)
                LeftMarginTaskHolder(viewType, view, listener)
            }
            _VT_TASK_RIGHT_NORMAL, _VT_TASK_RIGHT_BLIND -> {
                val view = inflater.inflate(R.layout.layout_painting_task_brief_item_margin, parent, false)
                RightMarginTaskHolder(viewType, view, listener)
            }
            else -> {
                // Unknown types fall back to a card with no column margin.
                val view = inflater.inflate(R.layout.layout_painting_task_brief_item_margin, parent, false)
                TaskBriefHolder(viewType, view, listener)
            }
        }
    }

    /**
     * Does nothing when the task or position is null. Otherwise it rebinds the card only when the
     * task has a video preview and no local image exists yet, so bindTaskBrief runs the
     * remote-preview path again.
     */
    fun refreshVideoPreview(task: PaintingTaskBrief?, position: Int?) {
        if (task == null || position == null) return

        if (task.hasVideoPreview()) {
            val imagePath = getPreviewImagePath(task)
            if (imagePath == null) {
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Returns whichever of the preview path and the contour path is first to be non-empty and
     * exist on disk, or null. For example, an empty preview path with an existing contour file
     * yields the contour path.
     */
    fun getPreviewImagePath(task: PaintingTaskBrief): String? {
        val path = PaintingTask.getPreviewPath(context, task.id)
        val thumb = PaintingTask.getContourImagePath(context, task.id)
        return when {
            TextUtils.isEmpty(path) -> {
                if (TextUtils.isEmpty(thumb)) null else {
                    if (FileUtils.exists(thumb)) thumb else null
                }
            }
            FileUtils.exists(path) -> path
            TextUtils.isEmpty(thumb) -> null
            else -> {
                if (FileUtils.exists(thumb)) thumb else null
            }
        }
    }

    /**
     * Callbacks for the holders and helper listeners that are given this instance; the adapter
     * itself only stores the instance and passes it along.
     */
    interface TaskActionListener {
        fun onQuerySubmitted(query: String)
        fun onTaskClicked(brief: PaintingTaskBrief)
        fun onTaskTagClicked(brief: PaintingTaskBrief, imagePath: String)
        fun onClearRecentRequested()
        fun onMoreClicked()
        fun onPreviewReady(sizes: IntArray, brief: PaintingTaskBrief, bitmap: Bitmap, showText: Boolean)
        fun onViewStateChanged(isScaling: Boolean, view: View?, listener: View?)
    }
}
