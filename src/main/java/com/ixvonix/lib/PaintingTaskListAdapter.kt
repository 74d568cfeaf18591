/*
 * Feeds a RecyclerView of painting tasks, either from a PagedList given to submitList or from a
 * plain list given to setItems; usePagedList picks which source getItemCount and getBriefAt read.
 * getItemViewType maps each position to a row kind (header, footer, video, ad banner, blind box,
 * transfer, bonus banner or plain task), onCreateViewHolder inflates the layout for that kind, and
 * onBindViewHolder fills it, passing task tiles on to bindItem. Task tiles share
 * animatedPositions, fileTimestamps and imageStateFlow with their holders, and they report taps
 * through a TaskActionListener; TaskListener and OnTaskClickListener map that interface onto
 * callbacks with other names. A header or the bonus banner takes slot 0, so every brief index is
 * shifted by one, both in getBriefAt and, for a header, in the observer registered for paged
 * updates.
 */
package com.ixvonix.lib

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.norsalix.art.PaintingApplication
import com.norsalix.art.ad.NativeBannerView
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.tasklist.LibraryTaskData
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.ItemLoadingView
import java.io.File
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Each flag changes how tiles look. A listType of 4 equals LOAD_MORE and puts every row in the
 * promotion layout. isStaggeredGrid chooses between a staggered grid, which offers a long-press
 * menu, and a fixed grid, which shows the collect icon instead.
 */
open class PaintingTaskListAdapter(
    val context: Context,
    val isCompact: Boolean = false,
    var showBorder: Boolean = true,
    val showStatusIcons: Boolean = true,
    val useLargePreview: Boolean = true,
    val showCollectButton: Boolean = true,
    val spanCount: Int,
    val hasHeader: Boolean = false,
    val listType: Int = 0,// 0 default, 1 wallpaper, 4 promotion
    val lifecycleOwner: LifecycleOwner? = null,
    val hasFooter: Boolean = false,
    val showFinishedBrief: Boolean = false,
    val showTopRank: Boolean = false,
    val taskCategory: String? = null,
    val isStaggeredGrid: Boolean = !NetworkUtils.isGridFlavor()
) : PagedListAdapter<PaintingTaskBrief, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Read once on first access, so isStaggered() keeps one answer for the adapter's lifetime
     * unless a subclass overrides isStaggered().
     */
    private val staggered by lazy { isStaggeredGrid }

    /**
     * Backing list used only while usePagedList is false. setItems fills it and submitList empties
     * it.
     */
    val items: ArrayList<PaintingTaskBrief> = ArrayList()

    /**
     * Tasks whose id appears here show no price and no video label in bindItem. Replace the list
     * through updateUnlockTasks so that every row is bound again.
     */
    var unlockTasks: List<UnlockTaskInfo>? = null
    /**
     * When this is true and isDiscountEnabled() also returns true, bindItem shows half the diamond
     * price and always hides the video label.
     */
    @JvmField
    var discounted = false

    /** Sets [discounted] (for the Java callers that use a setter). */
    fun setDiscounted(value: Boolean) {
        discounted = value
    }
    /**
     * When set, bindItem hides the video label whatever the brief says.
     */
    var hideVideoLabel = false
    /**
     * When set, tasks for which isCertainTask("Halloween") is true show no price.
     */
    var isHalloweenMode = false
    /**
     * Text written into the Halloween row's price view when it is bound. A null value leaves the
     * text from the layout.
     */
    var footerText: String? = null
    /** Set from the billing state: true once the user has bought ad removal. */
    var isRemoveAd = false

    /**
     * The compiled default-arguments form that Java subclasses call: a set bit i of [defaultsMask]
     * leaves the i-th parameter (0 = context) at its default.
     */
    constructor(
        context: Context, isCompact: Boolean, showBorder: Boolean, showStatusIcons: Boolean, useLargePreview: Boolean,
        showCollectButton: Boolean, spanCount: Int, hasHeader: Boolean, listType: Int, lifecycleOwner: LifecycleOwner?,
        hasFooter: Boolean, showFinishedBrief: Boolean, showTopRank: Boolean, taskCategory: String?, isStaggeredGrid: Boolean,
        defaultsMask: Int
    ) : this(
        context,
        if (defaultsMask and (1 shl 1) != 0) false else isCompact,
        if (defaultsMask and (1 shl 2) != 0) true else showBorder,
        if (defaultsMask and (1 shl 3) != 0) true else showStatusIcons,
        if (defaultsMask and (1 shl 4) != 0) true else useLargePreview,
        if (defaultsMask and (1 shl 5) != 0) true else showCollectButton,
        spanCount,
        if (defaultsMask and (1 shl 7) != 0) false else hasHeader,
        if (defaultsMask and (1 shl 8) != 0) 0 else listType,
        if (defaultsMask and (1 shl 9) != 0) null else lifecycleOwner,
        if (defaultsMask and (1 shl 10) != 0) false else hasFooter,
        if (defaultsMask and (1 shl 11) != 0) false else showFinishedBrief,
        if (defaultsMask and (1 shl 12) != 0) false else showTopRank,
        if (defaultsMask and (1 shl 13) != 0) null else taskCategory,
        if (defaultsMask and (1 shl 14) != 0) !NetworkUtils.isGridFlavor() else isStaggeredGrid
    )

    /**
     * Chooses the data source. submitList sets it to true and setItems sets it to false, and
     * getItemCount, getBriefAt and getItemViewType all branch on it.
     */
    var usePagedList = true
    /**
     * New holders get their listener from getTaskListener() when they are created, so changing
     * this field later does not reach holders that already exist. The long-press handler in
     * onBindViewHolder, however, reads this field at the moment of the press.
     */
    @JvmField
    var taskListener: TaskActionListener? = null
    @JvmField
    var selectListener: ItemSelectListener? = null
    /**
     * The first and last video anchors found by the previous updateVideoAnchors call, as
     * (position, brief). Both halves are null when no anchor was found.
     */
    var firstVideoPair: Pair<Int?, PaintingTaskBrief?> = Pair(null, null)
    var lastVideoPair: Pair<Int?, PaintingTaskBrief?> = Pair(null, null)

    /**
     * The overridable source of the listener handed to each new holder, so a subclass can supply
     * something other than taskListener.
     */
    open fun getTaskListener(): TaskActionListener? {
        return taskListener
    }

    /**
     * Height in pixels of the first bound task row, read after that row's layout. It is recorded
     * only while the value is still 0.
     */
    var pendingOffset = 0

    /**
     * Builds a fresh, detached holder for a position so the caller can measure what that row would
     * look like. Returns null when the old holder's view has no ViewGroup parent to inflate
     * against.
     */
    fun createMeasureView(oldViewHolder: RecyclerView.ViewHolder, position: Int): View? {
        val parent = oldViewHolder.itemView.parent as? ViewGroup
            ?: return null
        // The holder goes through the normal create and bind path, so the returned view matches
        // the real row's content but is not attached to the RecyclerView.
        val viewType = getItemViewType(position)
        val viewHolder = onCreateViewHolder(parent, viewType)
        bindItem(viewHolder, position)
        if (viewHolder is PaintingTaskViewHolder) {
            viewHolder.containerView
                ?.apply {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                        topMargin = 0
                        bottomMargin = 0
                        marginStart = 0
                        marginEnd = 0
                    }
                }
                ?.layoutParams = viewHolder.containerView?.layoutParams
            viewHolder.containerView?.requestLayout()
        }
        return viewHolder.itemView
    }

    /**
     * In plain-list mode the count is exactly items.size, with no header or footer slots. In paged
     * mode, for example, 10 loaded briefs plus a header plus a footer give 12.
     */
    override fun getItemCount(): Int {
        if (!usePagedList) {
            return items.size
        }
        var extra = 0
        // The bonus category reserves position 0 for its banner, the same single slot a header
        // takes.
        if (hasHeader || taskCategory == LibraryTaskData.bonusKey) {
            extra++
        }
        val count = super.getItemCount() + extra
        // The footer is added only when something else is counted. Because the header slot is part
        // of that count, a header over an empty list still gives 2.
        return if (count > 0 && hasFooter) {
            count + 1
        } else {
            count
        }
    }

    /**
     * The checks run in a fixed order: header, footer, video, then the brief's own kind, then the
     * bonus banner. The first match wins.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasHeader && position == 0) {
            return TYPE_HEADER
        }
        if (hasFooter && position == itemCount - 1) {
            return TYPE_FOOTER
        }
        // This check runs before the brief is inspected, so in a fixed grid with listType 1 every
        // row other than the header and footer is a video row, whatever its taskType.
        if (isVideoItem(position)) {
            return TYPE_VIDEO_ITEM
        }
        // taskType 3 gives an ad banner, 5 a category transfer, 6 a tag transfer, and the blind
        // flag a blind box. A null brief skips all four checks.
        val brief = getBriefAt(position)
        if (brief != null) {
            if (brief.taskType == 3) {
                return TYPE_AD_BANNER
            }
            if (brief.isBlind) {
                return TYPE_BLIND_BOX
            }
            if (brief.taskType == 5) {
                return TYPE_TRANSFER_CATEGORY
            }
            if (brief.taskType == 6) {
                return TYPE_TRANSFER_TAG
            }
        }
        // For position 0 in the bonus category, getBriefAt reads index -1. When that gives null,
        // the brief checks above are skipped and the banner type is returned.
        if (taskCategory == LibraryTaskData.bonusKey && position == 0) {
            return TYPE_BONUS_BANNER
        }
        return TYPE_ITEM
    }

    /**
     * Switches back to paged mode and drops the plain list. A later setItems call therefore starts
     * from an empty items list and does a full reset.
     */
    override fun submitList(pagedList: PagedList<PaintingTaskBrief>?) {
        super.submitList(pagedList)
        items.clear()
        usePagedList = true
    }

    /**
     * Each time a new PagedList becomes current, an observer is attached to its data source's load
     * state. This happens only when lifecycleOwner exists and its lifecycle has left INITIALIZED.
     */
    override fun onCurrentListChanged(currentList: PagedList<PaintingTaskBrief>?) {
        (currentList?.dataSource as? TaskDataSource)
            ?.loadState
            ?.apply {
                if (null != lifecycleOwner && lifecycleOwner.lifecycle.currentState != Lifecycle.State.INITIALIZED) {
                    observe(lifecycleOwner, LiveDataObserver3(this@PaintingTaskListAdapter, 11))
                }
            }
    }

    /**
     * With a header, position 5 reads paged item 4. In plain-list mode positions are never
     * shifted. A lookup that throws IndexOutOfBoundsException returns null, and callers treat null
     * as nothing to bind.
     */
    open fun getBriefAt(position: Int): PaintingTaskBrief? {
        try {
            if (!usePagedList) {
                return items[position]
            } else if (hasHeader) {
                return getItem(position - 1)
            } else if (taskCategory == LibraryTaskData.bonusKey) {
                return getItem(position - 1)
            } else {
                return getItem(position)
            }
        } catch (e: IndexOutOfBoundsException) {
            return null
        }
    }

    /**
     * Handles task tiles, Halloween, ad-banner and transfer rows. Header, footer and bonus rows
     * are fully set up when they are created, so this method does nothing for them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PaintingTaskViewHolder) {
            val brief = getBriefAt(position) ?: return
            // Binding position 0 resets the shared image state to not loaded and gives that flow
            // to this holder. observeImageState, which bindItem starts, then hides the loader once
            // the flow turns true. The reset is launched on a background coroutine instead of
            // being done inline.
            if (position == 0) {
                CoroutineScope(Dispatchers.Default).launch {
                    imageStateFlow.value = false
                }
                holder.imageStateFlow = imageStateFlow
            }
            bindItem(holder, position)
            // The props count is shown only when the user does not hold unlimited props and remote
            // config turns the feature on. It shows brief.block.
            if (BooleanConstants.enableNewEventTab) {
                val block = brief.block
                val itemContext = holder.itemView.context
                if (!PreferenceUtils.getBoolean(itemContext, "prefIsUnlimitedPropsCount", false)
                    && FirebaseRemoteConfigManager.getInstance(AppContext.get()).isPropsCountEnabled()
                ) {
                    holder.propsCountView?.visibility = View.VISIBLE
                    holder.propsCountView?.text = block.toString()
                } else {
                    holder.propsCountView?.visibility = View.GONE
                }
            }
            // These four holder kinds keep their own click handling. Every other tile gets a click
            // listener bound to this position and brief.
            if (holder !is InfiniteTaskAdapter.SingleTaskViewHolder
                && holder !is InfiniteTaskAdapter.SingleTaskViewHolderExpand
                && holder !is RecentTaskViewHolder
                && holder !is BannerTaskViewHolder
            ) {
                holder.itemView.setOnClickListener(DailyItemClickListener(position, holder, brief, this))
            }
            // post delays the read until the row has been laid out, so the height is real rather
            // than 0.
            if (pendingOffset == 0) {
                holder.itemView.post { pendingOffset = holder.itemView.height }
            }
            // animate for card click bounce
            val onTouchListener = View.OnTouchListener { view, motionEvent ->
                if (!animatedPositions.contains(holder.bindingAdapterPosition)) {
                    // Only tiles whose position is in animatedPositions, and that are enabled,
                    // bounce. bindingAdapterPosition is read at touch time, so it follows the row
                    // if it has moved.
                    return@OnTouchListener false
                }
                if (!brief.isEnable) {
                    return@OnTouchListener false
                }
                if (null != view && null != motionEvent && MotionEvent.ACTION_DOWN == motionEvent.action) {
                    // Shrinks the tile to 90% about its centre over 300 ms. The listener always
                    // returns false, so the touch still reaches the click and long-click
                    // listeners.
                    val scaleAnimation = ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f)
                    scaleAnimation.duration = 300
                    view.startAnimation(scaleAnimation)
                }
                return@OnTouchListener false
            }
            // Only staggered grids with the collect button turned on get the bounce and the
            // long-press menu. Fixed grids get the collect icon in bindItem instead.
            if (showCollectButton && isStaggeredGrid) {
                if (NetworkUtils.isJigsawMode()) {
                    // Returning here, or in the check below, also skips the impression event
                    // logged at the end of this branch.
                    return
                }
                if (this is TouchTaskListAdapter && !touchEnabled) {
                    return
                }
                holder.itemView.setOnTouchListener(onTouchListener)
                // Returning true marks the long press as handled, so no click is delivered when
                // the finger lifts.
                holder.itemView.setOnLongClickListener { view ->
                    // The row's centre on screen, where the long-press menu is anchored.
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    taskListener?.onItemLongPress(Point(location[0] + view.width / 2, location[1] + view.height / 2), brief)
                    true
                }
            }
            // Compact lists do not log task impressions.
            if (!isCompact) {
                EventLogger.logTaskShow(brief.id)
            }
        } else if (holder is HalloweenViewHolder) {
            val text = footerText
            if (text != null) {
                holder.priceView.text = text
            }
        } else if (holder is AdBannerViewHolder) {
            holder.ad.apply {
                // AdBannerViewHolder turns autoLoad off, so each bind clears the placeholder,
                // shows the loader and requests a fresh ad. With native banners disabled, the view
                // is hidden and any native ad it holds is destroyed and released.
                if (AdsFlags.nativeBannerEnabled) {
                    adPlaceholder?.removeAllViews()
                    loadingView?.visibility = View.VISIBLE
                    loadAds(context.applicationContext)
                } else {
                    visibility = View.GONE
                    adPlaceholder?.removeAllViews()
                    nativeAd?.destroy()
                    nativeAd = null
                }
            }
        } else if (holder is TransferViewHolder) {
            val brief = getBriefAt(position) ?: return
            holder.apply {
                val url = brief.transferImg
                val transferUrl = brief.transferUrl
                // The labelled run lets a dead activity skip the cover load and the cancel button,
                // while the row click and the entrance event below still apply.
                run bind@{
                    if (url != null) {
                        val coverWidth = previewView.width
                        if (!ContextUtils.isActivityAlive(previewView.context)) {
                            return@bind
                        }
                        // Glide loads the cover at the preview's current width. The listener hides
                        // the loader on either outcome, and returning false lets Glide go on to
                        // set the image or error as usual.
                        GlideRequests.load(previewView, url)
                            .addListener(object : RequestListener<Drawable> {
                                // The loader is hidden once the cover has loaded or failed.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    loadingView.visibility = View.GONE
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    loadingView.visibility = View.GONE
                                    return false
                                }
                            })
                            .override(coverWidth, 0)
                            .into(previewView)
                    }
                    if (transferUrl != null) {
                        // The cancel button is wired only when the brief carries a transfer
                        // target.
                        cancelView.setOnClickListener(ClickHandler4(21, transferUrl, holder))
                    }
                }
            }
            // The row click is set even when the brief has no cover or target.
            holder.itemView.setOnClickListener(PreviewClickBinder(this, brief, position, 2))
            // An entrance event is logged on every bind. It is tagged category or tag according to
            // the row type and carries the brief's transferUrl.
            if (getItemViewType(position) == TYPE_TRANSFER_CATEGORY) {
                val bundle = BundleFactory.bundleOf("type", "category")
                bundle.putString("app", brief.transferUrl)
                EventLogger.logEvent(bundle, "AppTransfer_Entrance_onCreate")
            } else if (getItemViewType(position) == TYPE_TRANSFER_TAG) {
                val bundle = BundleFactory.bundleOf("type", "tag")
                bundle.putString("app", brief.transferUrl)
                EventLogger.logEvent(bundle, "AppTransfer_Entrance_onCreate")
            }
        }
    }

    /**
     * Returns one holder per view type. Every layout is inflated against the parent with attach
     * set to false, so RecyclerView can add the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View

        // In promotion lists (listType 4) this check comes before any view-type check, so header,
        // footer and ad rows also become promotion task holders there.
        if (listType == LOAD_MORE) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_painting_task_brief_promotion_item,
                parent, false)
            return PaintingTaskViewHolder(
                view,
                getTaskListener(),
                listType
            )
        }

        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_gift_item, parent, false)
            return GiftViewHolder(
                context,
                view
            )
        }
        if (viewType == TYPE_HALLOWEEN) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_halloween_iab_item, parent, false)
            return HalloweenViewHolder(context, view, getTaskListener())
        }
        if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_explore_more, parent, false)
            return ExploreMoreViewHolder(context, view, getTaskListener())
        }
        // Recommend lists and category lists use different banner layouts, chosen by the
        // overridable isRecommendList().
        if (viewType == TYPE_AD_BANNER) {
            val resId = if (isRecommendList()) {
                R.layout.layout_recommend_list_ad_banner
            } else {
                R.layout.layout_category_list_ad_banner
            }
            view = LayoutInflater.from(context).inflate(resId, parent, false)
            return AdBannerViewHolder(context, view).apply {
                // Each banner holder is recorded through a WeakReference, so this list does not
                // keep recycled holders from being garbage-collected.
                adBannerRefs.add(WeakReference(this))
            }
        }

        if (viewType == TYPE_TRANSFER_CATEGORY) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_category_list_transfer_item, parent, false)
            return TransferViewHolder(context, view, getTaskListener())
        }

        if (viewType == TYPE_TRANSFER_TAG) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_recommend_list_transfer_item, parent, false)
            return TransferViewHolder(context, view, getTaskListener())
        }

        // In a staggered grid the banner takes the full row width. In a fixed grid the cast fails,
        // and the span size lookup decides the width.
        if (viewType == TYPE_BONUS_BANNER) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_bonus_banner, parent, false)
            return BaseViewHolder(view).apply {
                (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
            }
        }

        // For example, a compact fixed grid uses the plain margin item, a non-compact staggered
        // video row uses the staggered wallpaper item, and a fixed grid with listType 1 uses the
        // wallpaper item.
        @LayoutRes val layoutId: Int
        if (isCompact) {
            if (!isStaggered()) {
                layoutId = R.layout.layout_painting_task_brief_item_margin
            } else {
                layoutId = when (viewType) {
                    TYPE_VIDEO_ITEM -> R.layout.layout_painting_task_brief_staggered_wallpaper_item
                    else -> R.layout.layout_painting_task_brief_staggered_item_margin
                }
            }
        } else {
            layoutId = when {
                isStaggered() && viewType == TYPE_VIDEO_ITEM -> {
                    R.layout.layout_painting_task_brief_staggered_wallpaper_item
                }
                !isStaggered() && listType == 1 -> {
                    R.layout.layout_painting_task_brief_wallpaper_item
                }
                spanCount == 2 && !isStaggered() -> {
                    R.layout.layout_painting_task_brief_item_margin
                }
                // A subclass's non-zero getExtraColumns() value is used directly as the layout
                // resource to inflate.
                !isStaggered() && getExtraColumns() != 0 -> {
                    getExtraColumns()
                }
                !isStaggered() -> {
                    R.layout.layout_painting_task_brief_item_margin
                }
                else -> {
                    R.layout.layout_painting_task_brief_staggered_item_margin
                }
            }
        }
        view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        // Holders are told 1 for video rows and 0 for everything else.
        val itemType = if (viewType == TYPE_VIDEO_ITEM) 1 else 0
        // Logs the resource entry name of the chosen layout, so the picked layout can be checked
        // in debug output.
        AppLog.debug("b33", "layoutName==" + context.resources.getResourceEntryName(layoutId))
        // Finished lists with the feature enabled use the finished-brief layout instead of the one
        // chosen above.
        return if (isFinishedList() && NetworkUtils.isFinishedBriefEnabled()) {
            val finishView = LayoutInflater.from(context)
                .inflate(R.layout.layout_painting_task_finish_brief_item_margin, parent, false)
            FinishedTaskViewHolder(
                finishView,
                getTaskListener(),
                itemType
            )
        } else {
            PaintingTaskViewHolder(
                view,
                getTaskListener(),
                itemType
            )
        }
    }

    /**
     * The span count is 4 on tablets and 2 otherwise. In fixed-grid mode, GridSpanSizeLookup
     * receives the adapter, that span count wrapped in a CounterValue, and the header and
     * detail-style flags.
     */
    fun createLayoutManager(adapter: PaintingTaskListAdapter, isHeaderFullSpan: Boolean, useDetailStyle: Boolean): RecyclerView.LayoutManager {
        val spanCountFinal = if (IntentUtils.isTablet(context)) 4 else 2

        // Staggered mode has no span lookup. Full-width rows there set isFullSpan on their own
        // layout params when their holders are created.
        val layoutManager: RecyclerView.LayoutManager = if (isStaggered()) {
            // Staggered grid mode
            StaggeredGridLayoutManager(spanCountFinal, StaggeredGridLayoutManager.VERTICAL)
        } else {
            // Normal grid mode
            val gridLayoutManager = GridLayoutManager(context, spanCountFinal)
            gridLayoutManager.orientation = RecyclerView.VERTICAL
            gridLayoutManager.spanSizeLookup = GridSpanSizeLookup(
                adapter,
                CounterValue().apply { value = spanCountFinal },
                isHeaderFullSpan,
                gridLayoutManager,
                useDetailStyle
            )
            gridLayoutManager
        }

        return layoutManager
    }

    /**
     * Overridable. The base version returns the lazily captured isStaggeredGrid value.
     */
    open fun isStaggered(): Boolean {
        return staggered
    }

    /**
     * In a fixed grid the whole list is video or not, according to listType 1. In a staggered grid
     * the decision is made per brief: taskType 1 is video, and a missing brief is not.
     */
    fun isVideoItem(position: Int): Boolean {
        return if (!isStaggered()) {
            listType == 1
        } else {
            getBriefAt(position)?.taskType == 1
        }
    }


    /**
     * Rebinds the row only while it still depends on a remote video preview, meaning the brief has
     * one and no local preview file exists. A null brief or position does nothing.
     */
    fun refreshVideoPreview(brief: PaintingTaskBrief?, pos: Int?) {
        brief ?: return
        pos ?: return
        if (brief.hasVideoPreview() && getPreviewPath(brief) == null) {
            notifyItemChanged(pos)
        }
    }

    /**
     * Tracks at most two anchors in the range: the first and last rows that have a video preview
     * and no local file. It then rebinds the rows that gained or lost anchor status since the
     * previous call.
     */
    fun updateVideoAnchors(startPosition: Int, endPosition: Int) {
        // When memory is low, both the refresh and the stored anchors are left as they are.
        if (PaintingApplication.isLowMemory) {
            return
        }
        val list = mutableListOf<Pair<Int, PaintingTaskBrief>>()
        for (pos in startPosition..endPosition) {
            val brief = getBriefAt(pos) ?: continue
            list.add(Pair(pos, brief))
        }
        // Briefs missing in the range are skipped, so positions in the list can have gaps.
        val firstPair = list.firstOrNull {
            it.second.hasVideoPreview() && getPreviewPath(it.second) == null
        }
        val lastPair = list.lastOrNull {
            it.second.hasVideoPreview() && getPreviewPath(it.second) == null
        }.let {
            // When only one candidate exists, both searches find the same pair. lastPair is then
            // null, so that row is not handled twice.
            if (firstPair == it) {
                null
            } else {
                it
            }
        }

        // Worked example: the old anchors are 3 and 7, the new ones are 7 and 10. Row 3 is
        // refreshed because it left. Row 7 is skipped in both the second and third checks because
        // it was and still is an anchor. Row 10 is refreshed because it is new.
        if (firstVideoPair.first != firstPair?.first && firstVideoPair.first != lastPair?.first) {
            refreshVideoPreview(firstVideoPair.second, firstVideoPair.first)
        }
        if (lastVideoPair.first != firstPair?.first && lastVideoPair.first != lastPair?.first) {
            refreshVideoPreview(lastVideoPair.second, lastVideoPair.first)
        }
        if (firstVideoPair.first != firstPair?.first && lastVideoPair.first != firstPair?.first) {
            refreshVideoPreview(firstPair?.second, firstPair?.first)
        }
        if (firstVideoPair.first != lastPair?.first && lastVideoPair.first != lastPair?.first) {
            refreshVideoPreview(lastPair?.second, lastPair?.first)
        }

        // The new anchors are stored only after the comparisons above, which read the old values.
        firstVideoPair = Pair(firstPair?.first, firstPair?.second)
        lastVideoPair = Pair(lastPair?.first, lastPair?.second)
    }

    /**
     * Positions whose preview load has been started. bindItem adds to it and passes it to the
     * loader tasks, and the touch bounce reads it.
     */
    var animatedPositions: LinkedHashSet<Int> = LinkedHashSet()
    /**
     * Weak references to every ad-banner holder created by this adapter.
     */
    var adBannerRefs: ArrayList<WeakReference<AdBannerViewHolder>> = ArrayList()

    /**
     * Switches to plain-list mode and rebinds as little as possible. Briefs whose id is in
     * KnownIds.blockedIds are dropped first.
     */
    open fun setItems(originList: List<PaintingTaskBrief>) {
        usePagedList = false
        val list = originList.filter {
            !KnownIds.blockedIds.contains(it.id)
        }
        // A change in size, or an empty list, replaces everything with notifyDataSetChanged. For
        // example, going from 20 items to 21 rebinds every row.
        if (list.size != items.size || list.isEmpty()) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
            return
        }
        val updateList = mutableListOf<Int>()
        var index = 0
        // With equal sizes, items are compared index by index. A row is rebound when its brief
        // differs, when the jigsaw-progress mode sees a new lastUpdateTime, when it is
        // user-generated content, or when its preview file's time has changed.
        for (item in list) {
            if (item != items[index]) {
                updateList.add(index)
            } else if (NetworkUtils.isJigsawProgressMode()
                && item.lastUpdateTime != items[index].lastUpdateTime
            ) {
                updateList.add(index)
            } else if (item.isUgc()) {
                updateList.add(index)
            } else {
                // The first time an id is seen it always counts as changed. After that, the row is
                // rebound only when the preview file's modification time differs, with 0 standing
                // for no file.
                try {
                    val filePath = getPreviewPath(item)
                    val fileTimestamp = if (null != filePath) {
                        File(filePath).lastModified()
                    } else {
                        0L
                    }
                    val preTimestamp = fileTimestamps[item.id]
                    if (preTimestamp == null || preTimestamp != fileTimestamp) {
                        fileTimestamps[item.id] = fileTimestamp
                        updateList.add(index)
                    }
                } catch (e: SecurityException) {
                    AppLog.error("b33", "SecurityException ${e.message}")
                    updateList.add(index)
                }
            }
            index++
        }
        // The new briefs are put in place before the notifications, so the rebinds read them.
        items.clear()
        items.addAll(list)
        for (position in updateList) {
            notifyItemChanged(position)
        }
    }


    /**
     * Fills a task tile from its brief. Other holder types and missing briefs are ignored. The
     * order matters: the preview load, then the animated gif, then progress and tag, then collect,
     * price, video label and badge. This is because showPrice must run before updateVideoLabel,
     * which reads the price container's visibility.
     */
    open fun bindItem(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val brief = getBriefAt(position) ?: return

        if (viewHolder is PaintingTaskViewHolder) {
            // Promotion rows show only the finished preview and skip every badge, tag and price.
            if (LOAD_MORE == listType) {
                viewHolder.apply {
                    loadPreview(
                        brief.previewFinish.orEmpty(),
                        animatedPositions,
                        false
                    )
                }
                return
            }

            viewHolder.apply {
                // Records the brief on the holder so that later callbacks can tell which task the
                // recycled view currently shows.
                currentBrief = brief
                var previewPath = getPreviewPath(brief)

                // The new badge starts its shimmer when shown. Without status icons, the new badge
                // and music icon are always hidden.
                if (showStatusIcons) {
                    val isNew = brief.isNew()
                    newView?.apply {
                        visibility = if (isNew) {
                            updateShimmer(newShimmerView, newShimmerLayout, this, true)
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    // display music icon
                    val isDisplayMusic = brief.music != null
                    val displayMusicView = musicView
                    displayMusicView?.visibility = if (isDisplayMusic) View.VISIBLE else View.GONE
                } else {
                    newView?.visibility = View.GONE
                    musicView?.visibility = View.GONE
                }

                // The bonus category always shows its own badge in the new-badge slot, overriding
                // the status-icon choice above.
                if (taskCategory == LibraryTaskData.bonusKey) {
                    newView?.apply {
                        val basePadding = resources.getDimension(R.dimen.bonus_tag_padding).toInt()
                        setPadding(basePadding, basePadding, 0, 0)
                        setImageResource(R.drawable.ic_tab_bonus)
                        updateShimmer(newShimmerView, newShimmerLayout, this, true)
                        visibility = View.VISIBLE
                    }
                }

                // The border view is found once per holder by its resource name, since not every
                // layout defines it. An identifier of 0 means the id does not exist.
                if (showBorder) {
                    if (null == borderView) {
                        val resId: Int = AppContext.get().resources.getIdentifier(
                            "border_img",
                            "id",
                            AppContext.get().packageName
                        )
                        if (resId != 0) {
                            borderView = itemView.findViewById(resId)
                        }
                    }
                    borderView?.setBackgroundResource(R.drawable.default_painting_card_border)
                }

                // Preview source, in order of preference: finished tasks load previewFinish, or
                // the remote preview if that is missing. Then comes a local preview or contour
                // file. Then the blind-box image or the remote preview.
                if (brief.executeStatus == ExecuteStatus.Done) {
                    val previewFinish = brief.previewFinish
                    loadPreview(
                        previewFinish
                            ?: brief.getPreview(useLargePreview, !isVideoItem(position)),
                        animatedPositions,
                        animate = brief.isWallPaper
                                && (viewHolder is InfiniteTaskAdapter.InfiniteTaskViewHolder
                                || viewHolder is InfiniteTaskAdapter.InfiniteTaskViewHolderExpand)
                    )
                } else if (previewPath != null) {
                    // A local file is loaded by a posted runnable. Processing tasks are flagged as
                    // pending. The loader stays visible until imageStateFlow reports a loaded
                    // image.
                    val showPending = brief.executeStatus == ExecuteStatus.Processing
                    previewView.setImageResource(android.R.color.transparent)
                    loadingView?.visibility = View.VISIBLE
                    if (ContextUtils.isActivityAlive(previewView.context)) {
                        previewView.post(TaskPreviewLoadRunnable(this, previewPath, showPending))
                    }
                    observeImageState()
                    animatedPositions.add(position)
                } else { // fallback preview images
                    // Blind boxes use a bundled image, so the loader is hidden at once.
                    if (brief.isBlind) {
                        previewView.setImageResource(R.drawable.img_blind_preview)
                        loadingView?.visibility = View.GONE
                        observeImageState()
                        animatedPositions.add(position)
                    } else {
                        loadPreview(
                            brief.getPreview(useLargePreview, !isVideoItem(position)),
                            animatedPositions,
                            animate = NetworkUtils.isAnimatedPreviewFlavor()
                        )
                    }

                    // The gif preview is skipped when memory is low and is also posted only while
                    // the activity is alive.
                    if (!PaintingApplication.isLowMemory && brief.gifPreview != null) {
                        val gifPreview = brief.gifPreview
                        val positions = animatedPositions
                        if (ContextUtils.isActivityAlive(previewView.context) && gifPreview != null) {
                            previewView.post(GifPreviewRunnable(this, gifPreview, positions))
                        }
                    }
                }

                // load task gif
                previewPath = PaintingTask.getAnimGif(context, brief.id)

                // A finished task with a saved animation gif has it queued on the same view after
                // the preview load posted above, so it is shown in place of the static preview.
                if (brief.executeStatus == ExecuteStatus.Done && FileUtils.exists(previewPath)) {
                    if (ContextUtils.isActivityAlive(previewView.context)) {
                        previewView.post(ActionRunnable6(4, this, previewPath!!))
                    }
                }

                // Done tasks show 100% progress, except in the recent list, where the done label
                // is hidden. Processing tasks show their percentage. New tasks show 0 plus a tag.
                if (brief.executeStatus == ExecuteStatus.Done) {
                    if (viewHolder is RecentTaskViewHolder) {
                        doneLabelView.visibility = View.GONE
                    } else {
                        updateProgress(100, brief.jigsawPiecesResId, brief.jigsawIsRotate)
                    }
                    updateTag(0, 0, false)
                } else if (brief.executeStatus == ExecuteStatus.Processing) {
                    updateProgress(brief.percentage, brief.jigsawPiecesResId, brief.jigsawIsRotate)
                    updateTag(0, 0, false)
                } else {
                    updateProgress(0, brief.jigsawPiecesResId, brief.jigsawIsRotate)
                    // Top-rank lists put the rank badges on the first three positions, ahead of
                    // any status tag.
                    if (showTopRank && position < 3) {
                        val resId = when (position) {
                            0 -> R.drawable.tag_top1
                            1 -> R.drawable.tag_top2
                            2 -> R.drawable.tag_top3
                            else -> 0
                        }
                        updateTag(resId, 0, false)
                    } else if (showStatusIcons) {
                        // dailyTag values 1, 2 and 4 show the daily tag and 3 shows the VIP tag.
                        // Any other value falls back to subScript.
                        when (brief.dailyTag) {
                            1, 2, 4 ->
                                updateTag(R.drawable.tag_daily, 0, false)

                            3 -> updateTag(R.drawable.tag_vip, 0, false)

                            else -> {
                                // Jigsaw mode only shows the new tag, for subScript -1.
                                if (NetworkUtils.isJigsawMode()) {
                                    if (brief.subScript == -1) {
                                        updateTag(R.drawable.tag_new, 0, false)
                                    } else {
                                        updateTag(0, 0, false)
                                    }
                                } else {
                                    when (brief.subScript) {
                                        -8 ->
                                            updateTag(if (MusicConfig.isAvailable()) {
                                                R.drawable.img_mark_music
                                            } else {
                                                0
                                            }, 0, false)

                                        -1 -> {
                                            // The 4 dp inset applies only outside compact lists,
                                            // outside listType 1, and when spanCount is not 2. At
                                            // a density of 2.0 it becomes 8 px.
                                            var margin = 0.0f
                                            if (NetworkUtils.isNewTagInsetFlavor() || NetworkUtils.isTagInsetFlavor()) {
                                                if (!isCompact && listType != 1 && (spanCount != 2 || isCompact)) {
                                                    margin = DensityUtils.dpToPx(4f)
                                                }
                                            }
                                            updateTag(R.drawable.tag_new, margin.roundToInt(), true)
                                        }

                                        2 ->
                                            updateTag(R.drawable.tag_hot, 0, false)

                                        // The special tag is hidden in the grid, plain-tag and
                                        // basic-tag flavors.
                                        3 ->
                                            updateTag(if (!NetworkUtils.isGridFlavor() &&
                                                !NetworkUtils.isPlainTagFlavor() && !NetworkUtils.isBasicTagFlavor()
                                            ) {
                                                R.drawable.tag_special
                                            } else {
                                                0
                                            }, 0, false)

                                        5 ->
                                            updateTag(R.drawable.tag_featured, 0, false)

                                        6 ->
                                            updateTag(R.drawable.tag_vip, 0, false)

                                        7 ->
                                            updateTag(R.drawable.tag_gift, 0, false)

                                        9 ->
                                            updateTag(R.drawable.tag_animated, 0, false)

                                        10 ->
                                            updateTag(R.drawable.tag_blend, 0, false)

                                        11 ->
                                            updateTag(R.drawable.tag_mystery, 0, false)

                                        else -> {
                                            updateTag(0, 0, false)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        updateTag(0, 0, false)
                    }
                }
                // The collect icon is offered only in fixed grids, and never for finished tasks.
                // In jigsaw mode it also needs a non-compact two-column list.
                if (showCollectButton && !isStaggeredGrid) {
                    val showCollectIcon = spanCount == 2 && !isCompact
                    if (BooleanConstants.enableCollect
                        && (!NetworkUtils.isJigsawMode() || showCollectIcon)
                        && brief.executeStatus != ExecuteStatus.Done
                    ) {
                        collectView?.visibility = View.VISIBLE
                        if (brief.isCollect == 0) {
                            collectView?.setImageResource(R.drawable.ic_collect_inactivated)
                        } else {
                            collectView?.setImageResource(R.drawable.ic_collect_activated)
                        }
                        // The touch listener gets the brief and span count, so the icon's state
                        // and its reaction follow the current tile.
                        collectView?.setOnTouchListener(CollectClickListener(this, brief, spanCount))
                    } else {
                        collectView?.visibility = View.GONE
                    }
                }
                // The label is shown in every tile of a list that has a header.
                viewHolder.fbLabelView?.visibility = if (hasHeader) View.VISIBLE else View.GONE

                // Unlocked, compact and already-started tasks show no price.
                val unlockTask = unlockTasks?.any { it.taskId == brief.id } == true
                // no price display
                if (unlockTask
                    || isCompact
                    || brief.executeStatus != ExecuteStatus.None
                ) {
                    viewHolder.showPrice(0)
                } else if (isHalloweenMode && brief.isCertainTask("Halloween")) {
                    viewHolder.showPrice(0)
                } else {
                    // Integer halving: a price of 30 shows 15, and a price of 25 shows 12.
                    val price = if (discounted && isDiscountEnabled()) brief.diamondPrice / 2 else brief.diamondPrice
                    viewHolder.showPrice(price)
                }

                // The label is shown only for locked, undiscounted tasks that ask for it, and
                // updateVideoLabel still hides it whenever a price is showing.
                if (BooleanConstants.showVideoAdLabel) {
                    val show = !unlockTask
                            && !discounted
                            && !hideVideoLabel
                            && brief.showVideoLabel
                    viewHolder.updateVideoLabel(show)
                }

                // The badge image is loaded with Glide only while the activity is alive. A brief
                // without a badge URL hides the view.
                if (FeatureFlags.enableBadgeQuest) {
                    val badgeUrl = brief.badgeUrl
                    if (badgeUrl != null && ContextUtils.isActivityAlive(itemView.context)) {
                        badgeView?.apply {
                            visibility = View.VISIBLE
                            if (ContextUtils.isActivityAlive(itemView.context)) {
                                Glide.with(itemView.context).load(badgeUrl)
                                    .into(this)
                            }
                        }
                    } else {
                        badgeView?.visibility = View.GONE
                    }
                }
            }
        }
    }

    interface ItemSelectListener {
        fun onStatusChanged(status: LoadState)
    }

    /**
     * TaskActionListener in the terms the check-in screen (CheckInActivity) implements it: a tile's
     * tap (onTagClick / onItemClick / onPlayClick) is onTaskClick, a long press onTaskPreview, and
     * the list's other events arrive under their older names.
     */
    interface TaskListener : TaskActionListener {
        fun onTaskPreview(point: Point, brief: PaintingTaskBrief)
        fun onTaskClick(position: Int, task: PaintingTaskBrief)
        fun onItemViewsChanged(visible: Boolean, view: View?, otherView: View?)
        fun onScrollOffset(x: Float, y: Float)
        fun onTaskBitmapReady(values: IntArray, brief: PaintingTaskBrief, position: Int, enabled: Boolean, bitmap: Bitmap, animated: Boolean)
        fun onListBottomReached()
        fun onTaskUpdated(task: PaintingTaskBrief, enabled: Boolean)
        fun onHeaderClick()
        fun onFooterClick()
        fun onTaskShown(brief: PaintingTaskBrief)
        fun onEmptyViewClick()
        fun onTaskLongClick(position: Int, task: PaintingTaskBrief)

        override fun onPreviewAnimate(enable: Boolean, flyView: View?, replaceView: View?) = onItemViewsChanged(enable, flyView, replaceView)
        override fun onOffsetChanged(x: Float, y: Float) = onScrollOffset(x, y)
        override fun onSharePreview(colors: IntArray, task: PaintingTaskBrief, position: Int, flag: Boolean, bitmap: Bitmap, removeAd: Boolean) =
            onTaskBitmapReady(colors, task, position, flag, bitmap, removeAd)
        override fun onScrollEnd() = onListBottomReached()
        override fun onLoadMore() = onFooterClick()
        /**
         * A collect tap always arrives here as onTaskUpdated with enabled set to true.
         */
        override fun onCollectClick(task: PaintingTaskBrief) = onTaskUpdated(task, true)
        override fun onRetry() = onEmptyViewClick()
        /**
         * onItemClick carries no position, so -1 is passed and the flag is dropped.
         */
        override fun onItemClick(task: PaintingTaskBrief, flag: Boolean) = onTaskClick(-1, task)
        override fun onItemLongPress(point: Point, task: PaintingTaskBrief) = onTaskPreview(point, task)
        override fun onTagClick(position: Int, task: PaintingTaskBrief) = onTaskClick(position, task)
        override fun onPlayClick(position: Int, task: PaintingTaskBrief) = onTaskClick(position, task)
        /**
         * Dismissal has no counterpart here, so it does nothing.
         */
        override fun onDismissed() {}

        /** The default bodies implementors may call. */
        object Defaults {
            /** A long-press preview: nothing beyond what the tile shows itself. */
            @JvmStatic
            fun handleTaskPreview(brief: PaintingTaskBrief, point: Point) {}
        }
    }

    /**
     * TaskActionListener in the terms the daily badge screen (DailyBadgeFragment) implements it: a
     * tap on the badge row is onDailyBadgeClick, a tap on a picture onTaskClick with the tile's
     * centre on screen (AnimatedGifTask 17 reports it as onItemLongPress).
     */
    interface OnTaskClickListener : TaskActionListener {
        fun onTaskClick(point: Point, brief: PaintingTaskBrief)
        fun onDailyBadgeClick(brief: PaintingTaskBrief)
        fun onHeaderChanged(visible: Boolean, view: View?, view1: View?)
        fun onListEmpty()
        fun onScroll(dx: Float, dy: Float)
        fun onTaskPreviewReady(location: IntArray, brief: PaintingTaskBrief, position: Int, animate: Boolean, bitmap: Bitmap, fromCache: Boolean)
        fun onTaskLongClick(task: PaintingTaskBrief, selected: Boolean)
        fun onFooterClick()
        fun onRetryClick()
        fun onTaskShare(position: Int, task: PaintingTaskBrief)
        fun onBannerClick()
        fun onTaskDelete(position: Int, task: PaintingTaskBrief)

        override fun onPreviewAnimate(enable: Boolean, flyView: View?, replaceView: View?) = onHeaderChanged(enable, flyView, replaceView)
        /**
         * A refresh request is handed on as onListEmpty.
         */
        override fun onRefresh() = onListEmpty()
        override fun onOffsetChanged(x: Float, y: Float) = onScroll(x, y)
        override fun onSharePreview(colors: IntArray, task: PaintingTaskBrief, position: Int, flag: Boolean, bitmap: Bitmap, removeAd: Boolean) =
            onTaskPreviewReady(colors, task, position, flag, bitmap, removeAd)
        override fun onScrollEnd() = onFooterClick()
        override fun onCollectClick(task: PaintingTaskBrief) = onTaskLongClick(task, true)
        override fun onRetry() = onRetryClick()
        /**
         * A plain item click keeps its flag and is forwarded as onTaskLongClick.
         */
        override fun onItemClick(task: PaintingTaskBrief, flag: Boolean) = onTaskLongClick(task, flag)
        override fun onItemLongPress(point: Point, task: PaintingTaskBrief) = onTaskClick(point, task)
        /**
         * Tag taps go to one of two callbacks, depending on whether the task is a daily badge
         * task.
         */
        override fun onTagClick(position: Int, task: PaintingTaskBrief) = if (task.isDailyBadgeTask) onDailyBadgeClick(task) else onTaskShare(position, task)
        override fun onPlayClick(position: Int, task: PaintingTaskBrief) = onTaskDelete(position, task)
        override fun onDismissed() = onBannerClick()
    }

    /**
     * The single callback set that holders and the adapter call. Only onItemLongPress has a
     * default body, so implementors must provide the other twelve.
     */
    interface TaskActionListener {
        fun onPreviewAnimate(enable: Boolean, flyView: View?, replaceView: View?)
        fun onRefresh()
        fun onOffsetChanged(x: Float, y: Float)
        fun onSharePreview(colors: IntArray, task: PaintingTaskBrief, position: Int, flag: Boolean, bitmap: Bitmap, removeAd: Boolean)
        fun onScrollEnd()
        fun onLoadMore()
        fun onCollectClick(task: PaintingTaskBrief)
        fun onRetry()
        fun onItemClick(task: PaintingTaskBrief, flag: Boolean)
        /** A long press on a row; by default nothing happens. */
        fun onItemLongPress(point: Point, task: PaintingTaskBrief) {}
        fun onTagClick(position: Int, task: PaintingTaskBrief)
        fun onPlayClick(position: Int, task: PaintingTaskBrief)
        fun onDismissed()
    }

    /** Same as [createSpacing]. */
    fun getItemDecoration(resources: Resources): ItemDecoration = createSpacing(resources)

    /**
     * Staggered grids use 3 dp or 5 dp rounded to pixels, depending on the flavor. Fixed grids
     * read the half-margin dimension instead.
     */
    fun createSpacing(resources: Resources): ItemDecoration {
        return if (isStaggered()) {
            if (NetworkUtils.isNarrowSpacingFlavor()) {
                ItemDecoration(2, 0, DensityUtils.dpToPx(3f).roundToInt())
            } else {
                ItemDecoration(2, 0, DensityUtils.dpToPx(5f).roundToInt())
            }
        } else {
            ItemDecoration(
                2,
                0,
                resources.getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin)
            )
        }
    }

    /**
     * True for ad banners, tag transfers and truly native ads. Category transfers are not
     * included.
     */
    fun isTransferOrAd(position: Int): Boolean {
        val itemViewType = getItemViewType(position)
        return itemViewType == TYPE_AD_BANNER
                || itemViewType == TYPE_TRANSFER_TAG
                || itemViewType == TYPE_TRULY_NATIVE_AD
    }

    /**
     * Prefers the task's saved preview file, falls back to its contour image, and returns null
     * when neither path is non-empty and present on disk.
     */
    fun getPreviewPath(brief: PaintingTaskBrief): String? {
        var previewPath: String? =
            PaintingTask.getPreviewPath(context, brief.id)
        val contourImagePath =
            PaintingTask.getContourImagePath(context, brief.id)
        if (!TextUtils.isEmpty(previewPath) && FileUtils.exists(
                previewPath
            )
        ) {
            // the preview path is used as is
        } else if (!TextUtils.isEmpty(contourImagePath) && FileUtils.exists(
                contourImagePath
            )
        ) {
            previewPath = contourImagePath
        } else {
            previewPath = null
        }
        return previewPath
    }

    /**
     * PagedListAdapter reports changes in the paged list's own indices, which do not include the
     * header row at position 0. With a header, the observer is therefore wrapped before it is
     * registered.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        if (hasHeader) {
            super.registerAdapterDataObserver(HeaderOffsetAdapterObserver(observer))
        } else {
            super.registerAdapterDataObserver(observer)
        }
    }

    /**
     * Overridable hook. A non-zero value is inflated as the tile layout in a non-compact fixed
     * grid.
     */
    open fun getExtraColumns(): Int {
        return 0
    }

    /**
     * Overridable. When true, ad banners use the recommend-list layout.
     */
    open fun isRecommendList(): Boolean {
        return false
    }

    /**
     * Overridable. Must return true for discounted to halve prices.
     */
    open fun isDiscountEnabled(): Boolean {
        return false
    }

    /** True while a subclass shows its empty-state row at position 0, which then spans the row. */
    open val isEmptyState: Boolean
        get() = false

    /**
     * Overridable. When true, and the finished-brief flag is on, every task tile uses
     * FinishedTaskViewHolder.
     */
    open fun isFinishedList(): Boolean {
        return false
    }

    companion object {
        /**
         * getItemViewType returns these values and onCreateViewHolder branches on them, so each
         * one must stay distinct.
         */
        private const val TYPE_HEADER = 1
        private const val TYPE_ITEM = 2
        private const val TYPE_VIDEO_ITEM = 3
        private const val TYPE_FOOTER = 4
        private const val TYPE_HALLOWEEN = 11
        private const val TYPE_AD_BANNER = 12
        private const val TYPE_BLIND_BOX = 13
        private const val TYPE_TRANSFER_CATEGORY = 17
        private const val TYPE_TRANSFER_TAG = 18
        private const val TYPE_TRULY_NATIVE_AD = 28
        private const val TYPE_BONUS_BANNER = 29

        /**
         * Compared against listType, not against a view type.
         */
        private const val LOAD_MORE = 4

        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaintingTaskBrief>() {
            // User-generated, Halloween and badge tasks always count as changed, so every diff
            // rebinds them. Other briefs compare by equals.
            override fun areContentsTheSame(old: PaintingTaskBrief, new: PaintingTaskBrief): Boolean {
                return if (new.isUgc() || new.isCertainTask("Halloween") || new.badgeUrl != null) {
                    false
                } else {
                    old == new
                }
            }

            // Identity is decided by the brief's isSame, which lets DiffUtil match rows across
            // lists before comparing their contents.
            override fun areItemsTheSame(old: PaintingTaskBrief, new: PaintingTaskBrief): Boolean {
                return old.isSame(new)
            }
        }
    }

    /**
     * Every row's price and video label may depend on the unlock list, so all rows are rebound.
     */
    fun updateUnlockTasks(list: List<UnlockTaskInfo>) {
        this.unlockTasks = list
        notifyDataSetChanged()
    }

    /**
     * Ids follow the position, so a brief that moves gets a new id. The method is final, so
     * subclasses cannot change this.
     */
    final override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The last seen preview-file modification time for each brief id, used by setItems. The value
     * is 0 when no file exists.
     */
    val fileTimestamps = mutableMapOf<String, Long>()

    /**
     * A single flow shared by the adapter and the holder bound at position 0. True means that
     * row's image has loaded.
     */
    var imageStateFlow = MutableStateFlow(false)

    /**
     * Footer row. In the listed flavors its icon and text are hidden, and in a staggered grid it
     * spans the full row.
     */
    class ExploreMoreViewHolder(context: Context, view: View, listener: TaskActionListener?) :
        RecyclerView.ViewHolder(view) {
        init {
            val iconView: AppCompatImageView = view.findViewById(R.id.iv_icon)
            val textView: AppCompatTextView = view.findViewById(R.id.tv_text)
            if (NetworkUtils.isExploreHiddenFlavor() || NetworkUtils.isMinimalFlavor() || NetworkUtils.isCompactFlavor()
                || NetworkUtils.isSimpleFlavor() || NetworkUtils.isSlimFlavor() || NetworkUtils.isLightFlavor()
                || NetworkUtils.isNarrowSpacingFlavor() || NetworkUtils.isAnimatedPreviewFlavor() || NetworkUtils.isMiniFlavor()
            ) {
                iconView.visibility = View.GONE
                textView.visibility = View.GONE
            }
            iconView.setOnClickListener(ClickDispatcher2(24, listener, context))
            textView.setOnClickListener(ActionClickListener(21, listener, context))
            (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
    }

    /**
     * Adds the border and spacer views of the finished layout. Any id missing from the layout
     * gives null.
     */
    class FinishedTaskViewHolder(view: View, listener: TaskActionListener?, itemType: Int) :
        PaintingTaskViewHolder(view, listener, itemType) {
        val startBorderView: View? = view.findViewById(R.id.iv_start_border)
        val endBorderView: View? = view.findViewById(R.id.iv_end_border)
        val startSpace: View? = view.findViewById(R.id.space_start)
        val endSpace: View? = view.findViewById(R.id.space_end)
    }

    /**
     * Header row. A click listener is attached once at creation, so binding needs no work.
     */
    class GiftViewHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener(GiftClickListener(context, 18))
        }
    }

    /**
     * The creation event is logged once per holder created, not on every bind.
     */
    class HalloweenViewHolder(context: Context, view: View, listener: TaskActionListener?) :
        RecyclerView.ViewHolder(view) {
        val priceView: AppCompatTextView = view.findViewById(R.id.tv_unlock_halloween_price)

        init {
            EventLogger.logEvent("HalloweenList_IAPButton_onCreate")
            view.setOnClickListener(SwitchClickListener(listener, 22))
        }
    }

    /**
     * Auto-loading is turned off so that onBindViewHolder decides when an ad loads. In a staggered
     * grid the banner spans the full row.
     */
    class AdBannerViewHolder(context: Context, view: View) : RecyclerView.ViewHolder(view) {
        val ad: NativeBannerView = view.findViewById(R.id.ad)

        init {
            ad.autoLoad = false
            (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        }
    }

    /**
     * The cover, its loader and the cancel button, which onBindViewHolder fills for transfer rows.
     */
    class TransferViewHolder(context: Context, view: View, val listener: TaskActionListener?) :
        RecyclerView.ViewHolder(view) {
        val loadingView: ItemLoadingView = view.findViewById(R.id.animation_view)
        val previewView: AppCompatImageView = view.findViewById(R.id.iv_preview)
        val cancelView: AppCompatImageView = view.findViewById(R.id.iv_cancel)
    }

    /**
     * Views that only some tile layouts contain are nullable and are used with ?. calls.
     * previewView and doneLabelView are used without null checks.
     */
    open class PaintingTaskViewHolder(itemView: View, val listener: TaskActionListener?, val itemType: Int) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Set only when this holder is bound at position 0. While it is null, observeImageState
         * never hides the loader.
         */
        var imageStateFlow: MutableStateFlow<Boolean>? = null
        var currentBrief: PaintingTaskBrief? = null
        /**
         * Resolved on the first bindItem call that needs it, by looking up the border_img resource
         * name.
         */
        var borderView: FrameLayout? = null
        val loadingView: ItemLoadingView? = itemView.findViewById(R.id.animation_view)
        val previewView: AppCompatImageView = itemView.findViewById(R.id.iv_preview)
        val tagView: AppCompatImageView? = itemView.findViewById(R.id.iv_tag)
        val tagShimmerLayout: ShimmerFrameLayout? = itemView.findViewById(R.id.shimmer_layout)
        val tagShimmerView: AppCompatImageView? = itemView.findViewById(R.id.iv_tag_shimmer)
        val newShimmerLayout: ShimmerFrameLayout? = itemView.findViewById(R.id.new_shimmer_layout)
        val newShimmerView: AppCompatImageView? = itemView.findViewById(R.id.iv_new_tag_shimmer)
        val doneLabelView: AppCompatImageView = itemView.findViewById(R.id.iv_done_label)
        val progressLabelView: AppCompatImageView? = itemView.findViewById(R.id.iv_progress_label)
        val maskView: AppCompatImageView? = itemView.findViewById(R.id.iv_mask)
        val videoAdView: AppCompatImageView? = itemView.findViewById(R.id.iv_video_ad)
        val collectView: AppCompatImageView? = itemView.findViewById(R.id.iv_collect)
        val newView: AppCompatImageView? = itemView.findViewById(R.id.iv_new)
        val musicView: AppCompatImageView? = itemView.findViewById(R.id.iv_music)
        val fbLabelView: AppCompatImageView? = itemView.findViewById(R.id.iv_fb_label)
        val containerView: View? = itemView.findViewById(R.id.cl_container)

        init {
            itemView.findViewById<ItemClickCollectView>(R.id.collect_view)
            itemView.findViewById<CardView>(R.id.card_local_border)
        }

        val notHighlightArea: View? = itemView.findViewById(R.id.not_highlight_area)
        val diamondContainer: ConstraintLayout? = itemView.findViewById(R.id.cl_diamond_container)
        val diamondCountView: AppCompatTextView? = itemView.findViewById(R.id.tv_diamond_count)
        val badgeView: AppCompatImageView? = itemView.findViewById(R.id.iv_badge_quest)
        /**
         * Found by resource name, so layouts or builds without tv_props_count leave it null.
         */
        var propsCountView: AppCompatTextView? = null

        init {
            // The preview and tag are clipped to their outlines, so images follow the shape of
            // their backgrounds.
            previewView.clipToOutline = true
            tagView?.clipToOutline = true
            val identifier = itemView.context.resources
                .getIdentifier("tv_props_count", "id", itemView.context.packageName)
            if (identifier != 0) {
                propsCountView = itemView.findViewById(identifier)
            }
        }

        /**
         * A price of 0 hides the diamond container. Any other price shows it and hides the video
         * label. updateVideoLabel relies on this.
         */
        fun showPrice(price: Int) {
            if (price == 0) {
                diamondContainer?.visibility = View.GONE
            } else {
                diamondContainer?.visibility = View.VISIBLE
                diamondCountView?.text = price.toString()
                videoAdView?.visibility = View.GONE
            }
        }

        /**
         * Clears the old image and shows the loader at once, so a recycled tile never shows the
         * previous task. The actual load is posted only while the activity is alive.
         */
        fun loadPreview(uri: String, animatedPositions: LinkedHashSet<Int>?, animate: Boolean) {
            loadingView?.visibility = View.VISIBLE
            previewView.setImageResource(android.R.color.transparent)
            if (!ContextUtils.isActivityAlive(previewView.context)) {
                return
            }
            previewView.post(MediaLoadTask(this, animate, uri, animatedPositions))
        }

        /**
         * A resId of 0 hides the tag. The padding applies to all four sides, and the shimmer
         * overlay is updated to match.
         */
        fun updateTag(@DrawableRes resId: Int, padding: Int, shimmer: Boolean) {
            if (resId != 0) {
                tagView?.visibility = View.VISIBLE
                tagView?.setPadding(padding, padding, padding, padding)
                tagView?.setImageResource(resId)
            } else {
                tagView?.visibility = View.GONE
            }
            updateShimmer(tagShimmerView, tagShimmerLayout, tagView, shimmer)
        }

        /**
         * A visible price always wins over the video label.
         */
        open fun updateVideoLabel(show: Boolean) {
            if (diamondContainer != null && diamondContainer.visibility == View.VISIBLE) {
                videoAdView?.visibility = View.GONE
            } else {
                videoAdView?.visibility = if (!show) View.GONE else View.VISIBLE
            }
        }

        @SuppressLint("ObjectAnimatorBinding")
        open fun updateProgress(progress: Int, piecesResId: Int, rotate: Boolean) {
            if (progress < 100 && NetworkUtils.isJigsawMode()) {
                doneLabelView.visibility = View.GONE
            } else if (progress < 100 && doneLabelView !is ProgressImageView2) {
                doneLabelView.visibility = View.GONE
            } else {
                doneLabelView.visibility = View.VISIBLE
                if (NetworkUtils.isJigsawMode() && !NetworkUtils.isJigsawProgressMode()) {
                    doneLabelView.setImageResource(piecesResId)
                } else {
                    (doneLabelView as? ProgressImageView2)?.setProgress(progress)
                }
            }
            val progressView = progressLabelView as? ProgressImageView2
            if (progressView != null) {
                if (progress < 100 && progress > 0) {
                    progressView.setProgress(progress)
                    progressView.visibility = View.VISIBLE
                    if (NetworkUtils.isJigsawMode()) {
                        // A repeatCount of -1 loops the wave shift forever, one cycle per second,
                        // with a linear pace. The property is found by name at run time, which is
                        // why the lint check is suppressed.
                        val animator = ObjectAnimator.ofFloat(progressLabelView, "waveShiftRatio", 0.0f, 1.0f)
                        animator.repeatCount = -1
                        animator.duration = 1000L
                        animator.interpolator = LinearInterpolator()
                        animator.start()
                        progressView.setImageResource(piecesResId)
                    }
                } else {
                    progressView.visibility = View.GONE
                }
            }
            // Only plain jigsaw mode uses the rotate mask. It shows the done or in-progress
            // overlay depending on whether progress has reached 100.
            if (NetworkUtils.isJigsawMode() && !NetworkUtils.isJigsawProgressMode()) {
                if (rotate) {
                    maskView?.visibility = View.VISIBLE
                    if (progress >= 100) {
                        maskView?.setImageResource(R.drawable.img_jigsaw_done_rotate)
                    } else {
                        maskView?.setImageResource(R.drawable.img_jigsaw_progress_rotate)
                    }
                } else {
                    maskView?.visibility = View.GONE
                }
            }
        }

        /**
         * Lays the shimmer over the target by copying its padding, margins and drawable, then
         * starts the effect. With show false, or when memory is low, the shimmer is hidden and
         * stopped.
         */
        fun updateShimmer(
            shimmerView: AppCompatImageView?,
            shimmerLayout: ShimmerFrameLayout?,
            target: AppCompatImageView?,
            show: Boolean
        ) {
            if (target == null) {
                return
            }
            // Low memory always takes the hide path, even when show is true.
            if (show && !PaintingApplication.isLowMemory) {
                shimmerLayout?.visibility = View.VISIBLE
                shimmerLayout?.setPadding(target.paddingLeft, target.paddingTop, target.paddingRight, target.paddingBottom)
                val targetParams = target.layoutParams as? ViewGroup.MarginLayoutParams
                val layoutParams = shimmerLayout?.layoutParams as? ViewGroup.MarginLayoutParams
                if (targetParams != null && layoutParams != null) {
                    layoutParams.setMargins(
                        targetParams.leftMargin,
                        targetParams.topMargin,
                        targetParams.rightMargin,
                        targetParams.bottomMargin
                    )
                    shimmerLayout?.layoutParams = layoutParams
                }
                shimmerLayout?.startShimmer()
                shimmerView?.visibility = View.VISIBLE
                shimmerView?.setImageDrawable(target.drawable)
                return
            }
            shimmerLayout?.visibility = View.GONE
            shimmerLayout?.stopShimmer()
            shimmerView?.visibility = View.GONE
        }

        /**
         * The most recent image-state collector for this holder.
         */
        private var imageStateJob: Job? = null

        // hides the loading view once the image state reports a loaded image
        fun observeImageState() =
            CoroutineScope(Dispatchers.Main).launch {
                // The collector runs on the main thread, so it may change view visibility
                // directly.
                imageStateFlow?.collect { loaded ->
                    if (loaded) {
                        loadingView?.visibility = View.GONE
                    }
                }
            }.also {
                // The earlier collector is cancelled and replaced, so a holder that is bound again
                // keeps only one collector running.
                imageStateJob?.cancel()
                imageStateJob = it
            }
    }
}
