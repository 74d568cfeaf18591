/*
 * Shows a home screen of painting modules in a RecyclerView, with one header row at position 0
 * followed by one row per module. setModules can split square modules into vertical rows of a
 * fixed width and then replaces the whole list; getItemViewType maps each module's moduleType to a
 * view type, and onCreateViewHolder picks a ModuleViewHolder subclass for it. Each module row owns
 * a nested ModuleContentAdapter that lists the module's task briefs and chooses one visible brief
 * for video preview each time scrolling stops. Clicks inside a row reach the single ModuleListener
 * along with the row's current module.
 */
package com.norsalix.art.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.DispatchClickListener
import com.ixvonix.lib.DispatchRunnable2
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FontUtils
import com.ixvonix.lib.GridSpacingItemDecoration
import com.ixvonix.lib.IntentUtils
import com.norsalix.art.PaintingApplication
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.Module
import com.norsalix.art.model.PaintingTaskBrief
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Adapter positions are one ahead of module indexes, because the header holds position 0 and
 * module i sits at position i + 1.
 */
class ModuleAdapter(context: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = context
    /**
     * Replaced as a whole by setModules; it holds the split rows, not the modules as they were
     * passed in.
     */
    var modules: ArrayList<Module> = ArrayList()
    @JvmField
    var isVipUser: Boolean = false
    var isLoggedIn: Boolean = false
    var unlockTaskInfos: List<UnlockTaskInfo>? = null
    var diamondCount: Int = 0
    var listener: ModuleListener? = null

    /** Whether any module is shown. */
    fun hasModule(): Boolean = modules.isNotEmpty()

    /**
     * The incoming list is copied first, so later changes to the caller's list do not reach the
     * adapter.
     */
    fun setModules(modules: List<Module>) {
        var modules = ArrayList(modules)

        // Each type-1 module becomes one type-10000 module per row, with the same id, the banner
        // image of the row's first item and the title on the first row only. A module with no
        // items produces no rows and drops out of the list. Other modules are kept unchanged.
        if (FeatureFlags.isVerticalSquareEnabled()) {
            // Square modules are split into vertical rows of 4 (tablet) or 2 items
            val newModules = ArrayList<Module>()
            for (module in modules) {
                if (module.moduleType == 1) {
                    if (IntentUtils.isTablet(context)) {
                        // A row starts at every index divisible by 4, and the size checks cut the
                        // last row short so subList never goes past the end. For example, 6 items
                        // give subList(0, 4) and then subList(4, 6), because index 4 equals size -
                        // 2.
                        module.items.forEachIndexed { index, _ ->
                            if (index % 4 == 0) {
                                val newModule = Module(
                                        module.id,
                                        if (index == 0) module.title else "",
                                        10000,
                                        module.items[index].bannerImg,
                                        if (index == module.items.size - 1) {
                                            module.items.subList(index, index + 1)
                                        } else if (index == module.items.size - 2) {
                                            module.items.subList(index, index + 2)
                                        } else if (index == module.items.size - 3) {
                                            module.items.subList(index, index + 3)
                                        } else {
                                            module.items.subList(index, index + 4)
                                        })
                                newModules.add(newModule)
                            }
                        }
                    } else {
                        // Phones use rows of two. For example, 5 items give subList(0, 2),
                        // subList(2, 4) and then subList(4, 5), because index 4 is the last index.
                        module.items.forEachIndexed { index, _ ->
                            if (index % 2 == 0) {
                                val newModule = Module(
                                        module.id,
                                        if (index == 0) module.title else "",
                                        10000,
                                        module.items[index].bannerImg,
                                        if (index == module.items.size - 1) {
                                            module.items.subList(index, index + 1)
                                        } else {
                                            module.items.subList(index, index + 2)
                                        })
                                newModules.add(newModule)
                            }
                        }
                    }
                } else {
                    newModules.add(module)
                }
            }

            modules = newModules
        }

        this.modules = modules
        // The whole list is rebound with no item-level diffing, which resets every row's nested
        // adapter.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The extra item is the header, so an empty module list still shows one row.
        return modules.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            // -1 is the header type, and onCreateViewHolder builds HeaderViewHolder for it.
            return -1
        }

        val module = modules[position - 1]

        // Unknown module types fall back to -2
        return when (val moduleType = module.moduleType) {
            // 10000 is the type that setModules gives to split square rows. Type 7 and any other
            // value not listed here become -2, which onCreateViewHolder renders with the member
            // layout.
            10000, 0, 1, 2, 3, 4, 5, 6, 8, 9, 10 -> moduleType
            else -> -2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The count is read once, before the header branch, so the header shows the value held at
        // bind time.
        val diamondCount = this.diamondCount

        if (holder is HeaderViewHolder) {
            holder.bindData(diamondCount)
            return
        }

        val module = modules[position - 1] ?: return

        // Only ModuleViewHolder subclasses get bound past this point, and any other holder is left
        // as it is.
        val viewHolder = holder as? ModuleViewHolder ?: return

        // The title has to be set before bindTasks, because VerticalSquareViewHolder works out
        // from the title whether the "more" view is hidden.
        viewHolder.setTitle(module.title)
        // Set before the tasks are bound, so the click bridges inside the holder report the module
        // now shown.
        viewHolder.module = module
        viewHolder.bindTasks(module.items, isVipUser, isLoggedIn, unlockTaskInfos)
    }

    /**
     * Every branch inflates with attachToRoot false, as RecyclerView requires, and passes the same
     * listener on to the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -1 -> {
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_fragment_header, parent, false)
                HeaderViewHolder(context, rootView, listener)
            }
            0 -> {
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_member_item, parent, false)
                MemberViewHolder(context, rootView, listener)
            }
            1 -> {
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_square_item, parent, false)
                SquareViewHolder(context, rootView, listener)
            }
            10000 -> {
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_square_vertical_item, parent, false)
                VerticalSquareViewHolder(context, rootView, listener)
            }
            2 -> {
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_banner_item, parent, false)
                BannerViewHolder(context, rootView, listener)
            }
            3 -> {
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_hot_item, parent, false)
                HotViewHolder(context, rootView, listener)
            }
            4 -> {
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_daily_item, parent, false)
                DailyViewHolder(context, rootView, listener)
            }
            5 -> {
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_wallpaper_item, parent, false)
                WallpaperViewHolder(context, rootView, listener)
            }
            6 -> {
                // Type 6 reuses the square layout, and only its holder class and view type differ
                // from type 1.
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_square_item, parent, false)
                SquareGridViewHolder(context, rootView, listener)
            }
            8 -> {
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_apk_item_cover, parent, false)
                ApkCoverViewHolder(context, rootView, listener)
            }
            9 -> {
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_designer_item, parent, false)
                DesignerViewHolder(context, rootView, listener)
            }
            10 -> {
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_event_item, parent, false)
                EventViewHolder(context, rootView, listener)
            }
            else -> {
                // Catches -2 and any other unmatched type, so every module still gets a row.
                val rootView = LayoutInflater.from(context).inflate(R.layout.layout_module_member_item, parent, false)
                MemberViewHolder(context, rootView, listener)
            }
        }
    }

    /**
     * Base holder for a module row. It holds a horizontal or grid list of briefs, a title and a
     * "more" view, and forwards nested clicks to the outer listener once module has been set by
     * onBindViewHolder.
     */
    open class ModuleViewHolder(
            val context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : RecyclerView.ViewHolder(itemView) {

        var module: Module? = null

        /**
         * The layout given to each subclass must contain these three ids, because the !! makes
         * construction throw if any of them is missing.
         */
        val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_module_content_list)!!
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_module_title)!!
        val moreView: AppCompatTextView = itemView.findViewById(R.id.tv_module_more)!!
        var adapter: ModuleContentAdapter? = null

        companion object {
            const val DEFAULT_VALUE = 0
        }

        init {
            // createLayoutManager is an open call made from the base constructor, so subclass
            // overrides run before the subclass's own fields are set. The span lookups get by
            // because they read adapter only later, at layout time.
            recyclerView.layoutManager = createLayoutManager()

            // A second, separate manager is created only to read its span count for the spacing
            // decoration. It is never attached to the list.
            val manager = createLayoutManager()
            val columns = manager.spanCount
            recyclerView.addItemDecoration(GridSpacingItemDecoration(
                    columns,
                    context.resources.getDimensionPixelSize(R.dimen.module_content_item_vertical_half_margin),
                    context.resources.getDimensionPixelSize(R.dimen.module_content_item_horizontal_margin)
            ))
            adapter = ModuleContentAdapter(context, getViewType())

            // Every callback goes through the outer listener, and callbacks that need a module do
            // nothing until a module has been bound.
            adapter?.listener = object : ModuleContentAdapter.ModuleListener {
                override fun onItemClick(brief: PaintingTaskBrief) {
                    module?.let { listener?.onTaskClick(brief, it) }
                }

                // The list's "more" item opens the module's more list, and the diamond tap goes to
                // onDiamondAdd.
                override fun onMoreClick() {
                    module?.let { listener?.onMoreClick(it) }
                }

                override fun onDailyRewardClaimed() {
                    listener?.onRefresh()
                }

                override fun onDiamondClick() {
                    listener?.onDiamondAdd()
                }

                override fun onEnterClick() {
                    module?.let {
                        listener?.onTitleClick(it)
                    }
                }
            }

            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The preview choice is worked out again only when scrolling stops, not on every
                // scroll frame.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        refreshVideoPreview()
                    }
                }
            })

            moreView.setOnClickListener {
                module?.let { listener?.onMoreClick(it) }
            }
        }

        open fun createLayoutManager() = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)

        open fun getViewType(): Int {
            return -1
        }

        /**
         * Picks the first visible brief that has a video preview but no local preview path, stores
         * it as the nested adapter's selection, and rebinds the affected items when that selection
         * changes.
         */
        fun refreshVideoPreview() {
            val firstPos = (recyclerView.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            val lastPos = (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            // NO_POSITION comes back when nothing is laid out yet, for example before the first
            // bind.
            if (firstPos == RecyclerView.NO_POSITION || lastPos == RecyclerView.NO_POSITION) {
                return
            }

            val adapter = recyclerView.adapter as? ModuleContentAdapter ?: return
            // Checked after the layout and adapter checks, so the selection stays as it is while
            // previews are turned off globally.
            if (PaintingApplication.disableVideoPreview) return

            val realVisibleBriefs = ArrayList<Pair<Int /* position */, PaintingTaskBrief>>()

            for (p in firstPos..lastPos) {
                adapter.getBriefAt(p)?.let {
                    realVisibleBriefs.add(Pair(p, it))
                }
            }

            // The first visible item whose video preview is not available locally gets played
            val toUse = realVisibleBriefs.find {
                it.second.hasVideoPreview() && adapter.findLocalPreviewPath(it.second) == null
            }

            // When the chosen position changes, both the newly chosen item and the previously
            // selected item are notified, each only if it still has a remote-only preview, so both
            // of them rebind with their new state.
            if (adapter.selection.first != toUse?.first) {
                val oldBrief = toUse?.second
                val oldPos = toUse?.first
                if (oldBrief != null && oldPos != null && oldBrief.hasVideoPreview()
                        && adapter.findLocalPreviewPath(oldBrief) == null) {
                    adapter.notifyItemChanged(oldPos)
                }
                val selection = adapter.selection
                val playBrief = selection.second
                val playPos = selection.first
                if (playBrief != null && playPos != null && playBrief.hasVideoPreview()
                        && adapter.findLocalPreviewPath(playBrief) == null) {
                    adapter.notifyItemChanged(playPos)
                }
            }

            // Stored even when nothing qualifies, and the pair of nulls then clears the selection.
            adapter.selection = Pair(toUse?.first, toUse?.second)
        }

        open fun bindTasks(taskBriefs: List<PaintingTaskBrief>, isVipUser: Boolean, isSubscribe: Boolean, unlockTaskInfos: List<UnlockTaskInfo>?) {
            // All four adapter fields are set before the single notifyDataSetChanged, so the
            // nested list binds once with a consistent state.
            adapter?.briefs = taskBriefs
            adapter?.isPremium = isVipUser
            adapter?.isSubscribed = isSubscribe
            adapter?.unlockedTasks = unlockTaskInfos
            adapter?.notifyDataSetChanged()
            // Posted to the list's queue, so it runs after this bind returns and after the pending
            // layout.
            recyclerView.post(DispatchRunnable2(this, 23))
            // "More" appears only with at least two briefs and when the subclass does not hide it.
            moreView.visibility = if (taskBriefs.size > 1 && !isMoreHidden()) View.VISIBLE else View.GONE
        }

        open fun isMoreHidden(): Boolean {
            return false
        }

        open fun setTitle(title: String) {
            titleView.text = title
            // Blank titles, including titles of only whitespace, collapse the title view. The
            // split square rows after the first rely on this, since their title is "".
            if (title.isBlank()) {
                titleView.visibility = View.GONE
            } else {
                titleView.visibility = View.VISIBLE
            }
        }
    }

    class MemberViewHolder(
            context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : ModuleViewHolder(context, itemView, listener) {

        /**
         * Two horizontal rows, with the last item spanning both. For example, with 5 items, items
         * 0 to 3 fill two columns and item 4 takes a full column. If the adapter is still null,
         * the comparison is false and every span is 1.
         */
        override fun createLayoutManager(): GridLayoutManager {
            val manager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(i: Int): Int {
                    return if (i == adapter?.itemCount?.minus(1)) {
                        2
                    } else {
                        1
                    }
                }
            }

            return manager
        }

        override fun getViewType(): Int {
            return 0
        }
    }

    class SquareViewHolder(
            context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : ModuleViewHolder(context, itemView, listener) {

        override fun getViewType(): Int {
            return 1
        }
    }

    class VerticalSquareViewHolder(
            context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : ModuleViewHolder(context, itemView, listener) {

        /**
         * Vertical grid whose column count matches the row size used by setModules: 4 on tablets
         * and 2 elsewhere.
         */
        override fun createLayoutManager(): GridLayoutManager {
            val row = if (IntentUtils.isTablet(context)) {
                4
            } else {
                2
            }
            return GridLayoutManager(context, row, GridLayoutManager.VERTICAL, false)
        }

        /**
         * Starts as true and is updated on each setTitle call.
         */
        private var moreHidden = true

        override fun setTitle(title: String) {
            super.setTitle(title)
            // Unlike the base isBlank check, isEmpty means a title of only spaces hides the title
            // view but still allows "more".
            moreHidden = TextUtils.isEmpty(title)
        }

        override fun isMoreHidden() = moreHidden

        override fun getViewType(): Int {
            return 10000
        }

    }

    class BannerViewHolder(
            context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : ModuleViewHolder(context, itemView, listener) {

        override fun getViewType(): Int {
            return 2
        }
    }

    class HotViewHolder(
            context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : ModuleViewHolder(context, itemView, listener) {

        override fun getViewType(): Int {
            return 3
        }
    }

    class WallpaperViewHolder(
            context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : ModuleViewHolder(context, itemView, listener) {

        override fun getViewType(): Int {
            return 5
        }
    }

    class DailyViewHolder(
            context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : ModuleViewHolder(context, itemView, listener) {

        val dividerView: View = itemView.findViewById(R.id.v_title_divider)!!
        val dateView: AppCompatTextView = itemView.findViewById(R.id.tv_module_date)!!
        val countdownTimeName: AppCompatTextView = itemView.findViewById(R.id.tv_countdown_time_name)!!
        val countdownTimeValue: AppCompatTextView = itemView.findViewById(R.id.tv_countdown_time_value)!!

        /**
         * Same two-row layout as MemberViewHolder, except that both the first and the last item
         * span both rows.
         */
        override fun createLayoutManager(): GridLayoutManager {
            val manager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(i: Int): Int {
                    return if (i == 0 || i == adapter?.itemCount?.minus(1)) {
                        2
                    } else {
                        1
                    }
                }
            }

            return manager
        }

        companion object {
            const val DEFAULT_VALUE4 = 0
        }

        object DateFormatter {
            /**
             * Formats the current time as weekday, abbreviated month and day number in US English.
             * It returns an empty string if formatting throws.
             */
            fun getTodayDate(): String {
                return try {
                    val formatter = SimpleDateFormat("EEEE, MMM. d", Locale.US)
                    formatter.format(Calendar.getInstance().timeInMillis)
                } catch (e: Exception) {
                    ""
                }
            }
        }

        override fun getViewType(): Int {
            return 4
        }

        /**
         * Only tasks for which beforeOrToday is true get bound. The base class therefore counts
         * the filtered list when it decides whether to show "more".
         */
        override fun bindTasks(taskBriefs: List<PaintingTaskBrief>, isVipUser: Boolean, isSubscribe: Boolean, unlockTaskInfos: List<UnlockTaskInfo>?) {
            val todayTasks = ArrayList<PaintingTaskBrief>()
            for (task in taskBriefs) {
                if (task.beforeOrToday()) {
                    todayTasks.add(task)
                }
            }
            super.bindTasks(todayTasks, isVipUser, isSubscribe, unlockTaskInfos)

            dateView.text = DateFormatter.getTodayDate()
        }
    }

    class SquareGridViewHolder (
            context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : ModuleViewHolder(context, itemView, listener) {

        override fun getViewType(): Int {
            return 6
        }
    }

    class ApkCoverViewHolder (
            context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : ModuleViewHolder(context, itemView, listener) {

        override fun getViewType(): Int {
            return 8
        }

    }

    class DesignerViewHolder(
            context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : ModuleViewHolder(context, itemView, listener) {

        override fun getViewType(): Int {
            return 9
        }
    }

    class EventViewHolder(
            context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : ModuleViewHolder(context, itemView, listener) {

        override fun getViewType(): Int {
            return 10
        }
    }

    /**
     * The header row at position 0. It has no nested list and only shows the diamond count and its
     * add button.
     */
    class HeaderViewHolder(
            context: Context,
            itemView: View,
            listener: ModuleListener?
    ) : RecyclerView.ViewHolder(itemView) {

        private val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_module_title)!!
        /**
         * Both diamond views are nullable, so a header layout without them still works, and
         * bindData then does nothing.
         */
        private val diamondAddContainer: ConstraintLayout? = itemView.findViewById(R.id.cl_diamond_add_container)
        val diamondCountView: AppCompatTextView? = itemView.findViewById(R.id.tv_diamond_count)

        init {
            // The custom font is loaded once, when the holder is created, and is not applied when
            // the system-font flag is on.
            if (!FeatureFlags.useSystemFont()) {
                titleView.typeface = FontUtils.FontLoader.getFont(context, "dmf-cantell-book.ttf")
            }

            // With the feature off, the container is hidden and has no click handler, so the add
            // action cannot be reached from the header.
            if (!BooleanConstants.DIAMOND_ADD_ENABLED) {
                diamondAddContainer?.visibility = View.GONE
            } else {
                diamondAddContainer?.setOnClickListener(DispatchClickListener(
                        listener, 15
                ))
            }
        }

        fun bindData(diamondCount: Int) {
            diamondCountView?.text = diamondCount.toString()
        }

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }

    /**
     * Callbacks from module rows and their nested lists. onTitleClick comes from the nested list's
     * enter action, and onMoreClick comes both from the row's "more" view and from the list's own
     * more item.
     */
    interface ModuleListener {
        fun onTitleClick(module: Module)
        fun onMoreClick(module: Module)
        fun onTaskClick(task: PaintingTaskBrief, module: Module)
        fun onRefresh()
        fun onRetry()
        fun onDiamondAdd()
    }

}
