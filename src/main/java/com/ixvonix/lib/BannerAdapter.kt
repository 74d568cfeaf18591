/*
 * Runs an endlessly scrolling banner carousel in a RecyclerView from a list of BannerItem. Each
 * banner's type picks a layout and a view holder, and binding loads its image with Glide and
 * attaches click handling. setItems replaces the list, starts paged-task loading for type-0
 * banners through fragment-scoped view models, and can drop the premium and feature banners.
 * getItemCount reports Integer.MAX_VALUE for more than one banner, and getItem wraps every
 * position with a modulo. Assign dailyTask before items are bound: the daily-task banner reads it
 * for its view type, preview, progress, lock and date.
 */
package com.ixvonix.lib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norsalix.art.PaintingApplication
import com.norsalix.art.banner.BannerInfoTheme
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ItemLoadingView
import com.norsalix.art.view.ProgressImageView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The activity is kept only as the Context for inflating layouts. The fragment scopes the view
 * models and owns the lifecycle of the LiveData observers created during binding.
 */
class BannerAdapter constructor(activity: FragmentActivity, @JvmField val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The real banner list. Adapter positions can be far larger than its size, so read it through
     * getItem, which wraps them.
     */
    val items = arrayListOf<BannerItem>()

    val context: Context = activity

    /**
     * Receives taps and daily-task opens. It is called with ?., so while it is null taps are still
     * logged through trackBannerClick but reach no callback.
     */
    @JvmField
    var listener: BannerListener? = null

    /** [listener] for the Java callers that read it through a getter. */
    fun getListener(): BannerListener? = listener

    /**
     * Read by getItemViewType to spot the daily-task banner and by the DailyViewHolder binding.
     * When it is null, the theme comparison is made against null and the daily banner gets only
     * its click handler.
     */
    @JvmField
    var dailyTask: PaintingTaskBrief? = null

    /**
     * Image shown for type -1 banners that have no imageUrl.
     */
    var placeholderRes: Int = R.drawable.img_default_banner

    /**
     * Holds only the current day as yyyy-MM-dd in US locale, computed once at first access. A
     * daily task counts as unlocked when its date string equals an entry here.
     */
    val unlockedDates: Lazy<ArrayList<String>> = lazy { arrayListOf(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())) }

    /**
     * Day-and-abbreviated-month format used only in the daily-badge flavor.
     */
    val dateFormat: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("dd MMM", Locale.ENGLISH) }

    companion object {

        /**
         * Shows a daily task's preview through TaskPreviewTransformation and hides the loading
         * view on success or failure. Both listener methods return false, so Glide still sets the
         * image or error drawable itself. With skip set to true, the memory cache and disk cache
         * are both bypassed, so a local file that is being rewritten is read again on each bind.
         */
        fun loadPreview(holder: DailyViewHolder, url: String, skip: Boolean) {
            val context: Context = holder.previewImage.context
            // A call for a context that is not an alive activity starts no request and leaves the
            // loading view as it was.
            if (!ContextUtils.isActivityAlive(context)) {
                return
            }
            GlideRequests.load(holder.previewImage, url)
                    .transform(TaskPreviewTransformation())
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Drawable>?,
                                isFirstResource: Boolean): Boolean {
                            holder.loadingView.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                                dr: Drawable, model: Any, target: Target<Drawable>?,
                                dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            holder.loadingView.visibility = View.GONE
                            return false
                        }
                    })
                    .skipMemoryCache(skip)
                    .diskCacheStrategy(if (skip) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
                    .into(holder.previewImage)
        }

        /**
         * Does the same as loadPreview but always uses Glide's default memory and disk caching,
         * for previews that do not change while shown.
         */
        fun loadPlainPreview(holder: DailyViewHolder, url: String) {
            val context: Context = holder.previewImage.context
            if (!ContextUtils.isActivityAlive(context)) {
                return
            }
            GlideRequests.load(holder.previewImage, url)
                    .transform(TaskPreviewTransformation())
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                                e: GlideException?, model: Any?, target: Target<Drawable>?,
                                isFirstResource: Boolean): Boolean {
                            holder.loadingView.visibility = View.GONE
                            return false
                        }

                        override fun onResourceReady(
                                dr: Drawable, model: Any, target: Target<Drawable>?,
                                dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            holder.loadingView.visibility = View.GONE
                            return false
                        }
                    })
                    .into(holder.previewImage)
        }

        /**
         * Logs one click event whose bundle carries the banner key under banner_key. The key may
         * be null.
         */
        @JvmStatic
        fun trackBannerClick(bannerTag: String?) {
            EventLogger.logEvent(BundleFactory.bundleOf("banner_key", bannerTag), "Gallery_Banner_onClick")
        }
    }

    /**
     * Maps an adapter position onto the real list with a modulo. For example, with 3 items,
     * position 7 gives index 7 % 3 = 1. A negative position or an empty list gives null.
     */
    fun getItem(position: Int): BannerItem? {
        if (position < 0) return null
        val itemCount = items.size
        if (itemCount <= 0) return null
        return items[position % itemCount]
    }

    /** A banner without an action of its own reports its key to the listener and is counted. */
    private fun onBannerItemClick(position: Int) {
        listener?.onBannerTag(getItemKey(position))
        trackBannerClick(getItemKey(position))
    }

    /** Same as [getItem]. */
    fun getItemAt(position: Int): BannerItem? = getItem(position)

    /**
     * Returns the real number of banners. getItemCount reports the virtual, wrapped count instead.
     */
    fun getRawCount(): Int {
        return items.size
    }

    /**
     * The banner id, used as the key for the listener and for click logging. It is null when there
     * is no item.
     */
    fun getItemKey(position: Int): String? {
        val item = getItem(position) ?: return null
        return item.bannerInfo.id
    }

    /**
     * Two or more banners report Integer.MAX_VALUE so the carousel can scroll on without end, and
     * getItem folds positions back. A single banner reports 1, so it does not repeat. No banners
     * reports 0.
     */
    override fun getItemCount(): Int {
        return when {
            items.size > 1 -> Integer.MAX_VALUE
            items.size == 1 -> 1
            items.size > 0 -> items.size
            else -> 0
        }
    }

    /**
     * Returns the banner's own type, except 1000 when the daily-banner flag is on, the type is 5
     * and the banner's theme id equals dailyTask's themeKey. For example, a type-5 banner with a
     * matching theme becomes 1000 and gets DailyViewHolder. Without a match it stays 5 and gets
     * GifViewHolder. A missing item gives DEFAULT_TYPE.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: return BaseBannerViewHolder.DEFAULT_TYPE
        return if (FeatureFlags.isDailyTaskBannerEnabled() && item.bannerInfo.type == 5
            && item.bannerInfo.theme?.themeId == dailyTask?.themeKey) {
            1000
        } else item.bannerInfo.type
    }

    /**
     * Copies the given banners into items and then walks the argument, which holds the same
     * entries. Type 0 banners start loading paged tasks for their content theme. For types 10 and
     * 1, only the last one seen is recorded. notifyDataSetChanged rebinds every visible holder
     * afterwards.
     */
    fun setItems(items: ArrayList<BannerItem>) {
        this.items.clear()
        this.items.addAll(items)

        var premium: BannerItem? = null
        var feature: BannerItem? = null
        items.forEach { item ->
            val range = item.bannerInfo.type
            if (range == 0) {
                val activity = fragment.activity
                if (activity != null) {
                    val themeValue = item.bannerInfo.content
                    val application = activity.application
                    // The key joins the view model class name and the theme, so each theme gets
                    // its own instance in the fragment's store. The ReferenceViewHolder binding
                    // builds the same key and therefore reuses that instance.
                    val pVM = ViewModelProvider(
                            fragment, TaskViewModelFactory(application, themeValue)
                    ).get("${EasterViewModel::class.java.canonicalName}:$themeValue", EasterViewModel::class.java)
                    pVM.getPagedTasks()
                }
            } else if (range == 10) {
                premium = item
            } else if (range == 1) {
                feature = item
            }
        }
        // Only the last premium and feature items found are removed. When none was found,
        // remove(null) leaves the list unchanged.
        if (BooleanConstants.disableIAB) {
            this.items.remove(premium)
            this.items.remove(feature)
        }
        notifyDataSetChanged()
    }

    /**
     * The layout choice and the holder choice are made by two separate whens, so a new view type
     * has to be added to both. Types without a special layout fall back to layout_banner_image,
     * and those without a special holder fall back to BannerViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId: Int
        when (viewType) {
            0 -> layoutId = R.layout.layout_banner_category
            Int.MAX_VALUE -> layoutId = R.layout.layout_banner_daily_legacy_today
            1000 -> layoutId = R.layout.layout_daily_task_banner_item
            else -> layoutId = R.layout.layout_banner_image
        }
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the view itself.
        val itemView = LayoutInflater.from(context).inflate(layoutId, parent, false)

        val viewHolder: BaseBannerViewHolder = when (viewType) {
            0 -> ReferenceViewHolder(itemView)
            1 -> BannerViewHolder(itemView)
            2 -> AlbumViewHolder(itemView)
            3 -> StripViewHolder(itemView)
            4 -> ImageCardViewHolder(itemView)
            5 -> GifViewHolder(itemView)
            10 -> PromoViewHolder(itemView)
            13, 14 -> CardViewHolder(itemView)
            15 -> ThumbnailViewHolder(itemView)
            16 -> WideViewHolder(itemView)
            -1 -> BlankViewHolder(itemView)
            11 -> FeatureViewHolder(itemView)
            Int.MAX_VALUE -> MonthDayViewHolder(itemView)
            1000 -> DailyViewHolder(itemView)
            else -> BannerViewHolder(itemView)
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created by onCreateViewHolder extends BaseBannerViewHolder, so this cast
        // holds for views from this adapter.
        holder as BaseBannerViewHolder
        var onClick = true
        // Null only when the list is empty, because getItem wraps every non-negative position.
        val item = getItem(position) ?: return
        // A type -1 banner without an image URL shows placeholderRes and is the only case that
        // keeps onClick true. Some feature flags make it inert by clearing clickable, which turns
        // later setItemClickListener calls on this holder into no-ops.
        if (item.bannerInfo.type == -1 && TextUtils.isEmpty(item.bannerInfo.imageUrl)) {
            val placeholderRes = this.placeholderRes
            NoopBinder(item)
            holder.loadingView.visibility = View.GONE
            holder.imageView.setImageResource(placeholderRes)
            if (FeatureFlags.isDefaultBannerStatic() || FeatureFlags.isDailyBadgeFlavor()
                || FeatureFlags.isDefaultBannerFixed() || FeatureFlags.isDefaultBannerInert()) {
                holder.clickable = false
            }
        } else {
            onClick = false
            // A banner with a GIF URL loads the animation only when the view's context is an alive
            // Activity. GifLoadListener is given the still image URL as the fallback.
            if (!TextUtils.isEmpty(item.bannerInfo.gifUrl)) {
                val gifUrl = item.bannerInfo.gifUrl
                val imgUrl = item.bannerInfo.imageUrl
                // Nothing more happens once the fallback image is loaded.
                val callback: (Int) -> Unit = { }
                val context: Context = holder.imageView.context
                val activity: Activity? = if (context is Activity) context else null
                holder.loadingView.visibility = View.VISIBLE
                if (activity != null && ContextUtils.isActivityAlive(activity)) {
                    Glide.with(activity)
                            .asGif()
                            .addListener(GifLoadListener(holder, imgUrl, callback))
                            .load(gifUrl)
                            .into(holder.imageView)
                }
            } else {
                holder.loadBitmap(item.bannerInfo.imageUrl) {
                    item
                }
            }
        }

        // Attaches the click handler for the concrete holder class. Each holder class is listed
        // once, so at most one branch runs.
        when (holder) {
            is CardViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    holder.setItemClickListener(View.OnClickListener { onBannerItemClick(position) })
                }
            }
            is ThumbnailViewHolder -> holder.setItemClickListener(
                    ImageClickBinder(this@BannerAdapter, position, 1)
            )
            is WideViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    holder.setItemClickListener(ItemClickHandler(this, item, position))
                }
            }
            is ReferenceViewHolder -> {
                // Only items that are BannerWrapper get reference handling. The holder's extra
                // image view is stored on the item for the observer to use.
                val serverItem = getItem(position) as? BannerWrapper
                if (serverItem != null) {
                    serverItem.imageView = holder.referenceImage

                    // loaded makes the task observer be added once per item rather than on every
                    // rebind. Without theme content it is marked loaded with no observer. Without
                    // an attached activity it stays false, so a later bind tries again.
                    if (!serverItem.loaded) {
                        val fragment = this.fragment
                        val theme = serverItem.content
                        if (null != theme) {
                            val activity: FragmentActivity? = fragment.activity
                            if (activity != null) {
                                val application: Application = activity.application
                                val taskViewModelFactory = TaskViewModelFactory(application, theme)
                                val viewModel = fragment.viewModelStore
                                // The observer is bound to the fragment's lifecycle, so LiveData
                                // drops it when the fragment is destroyed.
                                ViewModelProvider(viewModel, taskViewModelFactory).get("${EasterViewModel::class.java.canonicalName}:$theme", EasterViewModel::class.java).getPagedTasks().observe(fragment, TaskObserver(1, serverItem, theme, fragment))
                                serverItem.loaded = true
                            }
                        } else {
                            serverItem.loaded = true
                        }
                    }
                    holder.setItemClickListener(View.OnClickListener { onBannerItemClick(position) })
                }
            }
            is BannerViewHolder -> holder.setItemClickListener(RetryBinder(this, position, 2))
            is AlbumViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    holder.setItemClickListener(PreviewClickBinder(this, item, position, 1))
                }
            }
            is StripViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    holder.setItemClickListener(View.OnClickListener { onBannerItemClick(position) })
                }
            }
            is ImageCardViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    holder.setItemClickListener(PreviewClickBinder(this, item, position, 0))
                }
            }
            is GifViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    holder.setItemClickListener(View.OnClickListener { onBannerItemClick(position) })
                }
            }
            is PromoViewHolder -> holder.setItemClickListener(
                    ItemClickListener2(this, position)
            )
            is EmptyViewHolder -> holder.setItemClickListener(
                    ImageClickBinder(this@BannerAdapter, position, 0)
            )
            is FeatureViewHolder -> {
                val info = getItem(position)
                if (info != null) {
                    holder.setItemClickListener(ItemClickHandler(info, this, position))

                    // This event is logged on every bind of a feature banner, so it fires again
                    // each time the holder is rebound as the carousel scrolls.
                    EventLogger.logEvent(
                            BundleFactory.bundleOf("type", "banner").apply {
                                putString("app", info.bannerInfo.target)
                            },
                            "AppTransfer_Entrance_onCreate"
                    )
                }
            }
            is MonthDayViewHolder -> {
                // This cast assumes the item view was inflated from an AppCompatActivity context
                // and throws otherwise. Each holder adds one observer to the same
                // activity-scoped LiveData.
                val context: AppCompatActivity = holder.itemView.getContext() as AppCompatActivity
                // statusObserved belongs to the holder and is set only after observing, so
                // rebinding the same holder adds no second observer.
                if (!holder.statusObserved) {
                    ViewModelProvider(context, ViewModelFactoryImpl(context.application, "IAZbYk_RVj", 0)).get(StatusViewModel::class.java).status
                            .observe(context, com.norsalix.art.activity.fragment.FunctionObserver(StatusObserverHolder(this@BannerAdapter, holder)))
                    holder.statusObserved = true
                }
                holder.setItemClickListener(ProgressBinder(this@BannerAdapter, position))
            }
            is DailyViewHolder -> {
                val item = getItem(position)
                if (item != null) {
                    // A tap opens dailyTask only while it is set, but the click is logged either
                    // way.
                    holder.setItemClickListener(View.OnClickListener {
                        dailyTask?.let { listener?.onDailyTaskOpen(it) }
                        trackBannerClick(getItemKey(position))
                    })

                    val daily = dailyTask
                    if (daily != null) {
                        val preview: String
                        // Daily badge slot
                        if (daily.isDailyBadgeTask) {
                            preview = if (daily.isLightBadge) {
                                daily.dailyBadgeLightUrl
                            } else {
                                daily.dailyBadgeDarkUrl
                            }
                            loadPreview(holder, preview, false)
                            holder.borderView?.visibility = View.GONE
                            holder.lockIcon?.visibility = View.GONE
                        } else {
                            val taskId = daily.id
                            val previewFinish = daily.previewFinish
                            val context = holder.previewImage.context
                            val previewPath = PaintingTask.getPreviewPath(context, taskId)
                            val contourPath = PaintingTask.getContourImagePath(context, taskId)

                            // Prefers the saved preview file, then the contour image file. It is
                            // null when neither path exists on disk.
                            val localPreview: String? = when {
                                !TextUtils.isEmpty(previewPath) && FileUtils.exists(previewPath) -> previewPath
                                !TextUtils.isEmpty(contourPath) && FileUtils.exists(contourPath) -> contourPath
                                else -> null
                            }

                            when {
                                // A finished task shows previewFinish, or the remote preview when
                                // that is null. Otherwise a local file is used if one exists, with
                                // caching skipped while the task is Processing so the latest saved
                                // progress shows. The remote preview is the last resort.
                                daily.executeStatus == ExecuteStatus.Done -> {
                                    loadPlainPreview(holder, previewFinish
                                            ?: daily.getPreview(true, false))
                                }
                                localPreview != null -> {
                                    loadPreview(holder, localPreview, daily.executeStatus == ExecuteStatus.Processing)
                                }
                                else -> {
                                    loadPlainPreview(holder, daily.getPreview(true, true))
                                }
                            }

                            // The progress overlay appears only while the task is Processing and
                            // shows its percentage.
                            if (daily.executeStatus == ExecuteStatus.Processing) {
                                holder.progressView.visibility = View.VISIBLE
                                holder.progressView.setProgress(daily.percentage)
                            } else {
                                holder.progressView.visibility = View.GONE
                            }
                            // In the badge flavor, the lock follows isUnlockDailyBadge. Otherwise
                            // the task is unlocked only when its date equals the day stored in
                            // unlockedDates.
                            if (FeatureFlags.isDailyBadgeFlavor()) {
                                holder.lockIcon?.visibility = if (daily.isUnlockDailyBadge) View.GONE else View.VISIBLE
                            } else {
                                val isUnlocked = daily.date in unlockedDates.value
                                holder.lockIcon?.visibility = if (isUnlocked) View.GONE else View.VISIBLE
                            }
                            holder.borderView?.visibility = View.VISIBLE
                        }

                        // The badge flavor treats dailyTime as seconds and multiplies it by 1000
                        // for Date milliseconds. The other branch takes the day from the third
                        // dash-separated part and adds the English month abbreviation, so a date
                        // whose day part is 07 and month is 3 gives "07 Mar".
                        val dateString = if (FeatureFlags.isDailyBadgeFlavor()) {
                            dateFormat.value.format(daily.dailyTime * 1000L)
                        } else {
                            // A date with fewer than three parts, or one that fails to parse, is
                            // reported and leaves the date text empty.
                            try {
                                val dateItems = daily.date.split("-")
                                val day = dateItems[2]
                                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                val date = format.parse(daily.date)
                                if (date != null) {
                                    val month = SimpleDateFormat("MMM", Locale.ENGLISH).format(date)
                                    "$day $month"
                                } else {
                                    ""
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ErrorReporter.report(e)
                                ""
                            }
                        }

                        holder.dateText.text = dateString
                    }
                }
            }
        }

        // Runs after the when, so for a placeholder banner this handler replaces any listener
        // attached above, unless clicks are disabled app-wide or the holder is not clickable.
        if (onClick && !PaintingApplication.bannerClickDisabled) {
            holder.setItemClickListener(RetryBinder(this, position, 2))
        }
    }

    /**
     * Only onBannerClick and onBannerAction have default bodies. Every other method must be
     * implemented.
     */
    interface BannerListener {
        /** A tap on an image-card banner (id and its target); nothing by default. */
        fun onBannerClick(id: String?, target: String?) {}

        /** A tap on an album banner (id, action and its parameter); nothing by default. */
        fun onBannerAction(id: String?, action: String?, actionParam: String?) {}

        fun onRefresh()

        fun onLoadMore()

        fun onRetry()

        fun onPackOpen(pack: String)

        fun onCategoryOpen(category: String)

        fun onEventOpen(event: String, hash: String?)

        fun onDailyTaskOpen(task: PaintingTaskBrief)

        fun onLinkOpen(link: String)

        fun onOpenUrl(url: String)

        fun onBannerTag(bannerTag: String?)

        fun onShareAction(platform: String, picture: String, title: String, url: String, imageUrl: String)

        fun onDismiss()

        fun onThemeSelected(
                source: String,
                event: String?,
                theme: BannerInfoTheme
        )
    }

    /**
     * Holds the views that every banner layout shares. All lookups run once, when the holder is
     * created.
     */
    abstract class BaseBannerViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object {
            /**
             * Returned for a missing item. It maps to layout_banner_category and
             * ReferenceViewHolder.
             */
            const val DEFAULT_TYPE = 0
        }

        val imageView: AppCompatImageView = itemView.findViewById(R.id.iv_banner_img)

        @JvmField
        val loadingView: ItemLoadingView

        /**
         * While false, setItemClickListener attaches nothing. Binding never sets it back to true
         * on its own.
         */
        var clickable = true
            set(clickable) {
                field = clickable
            }

        init {
            val coverView = itemView.findViewById<AppCompatImageView>(R.id.iv_mask)
            val previewView = itemView.findViewById<AppCompatImageView>(R.id.iv_preview)

            loadingView = itemView.findViewById(R.id.animation_view)

            // Only layouts that contain iv_mask get the bottom overlay background, because the
            // lookup may return null.
            coverView?.setBackgroundResource(R.drawable.img_banner_bottom)
        }

        /**
         * Each listener is wrapped in EmptyClickListener before it is set on the whole item view,
         * and the new wrapper replaces any earlier one.
         */
        fun setItemClickListener(listener: View.OnClickListener) {
            if (clickable) {
                itemView.setOnClickListener(EmptyClickListener(listener, 21))
            }
        }

        /**
         * Shows the loading view and loads the URL as a bitmap only for an alive Activity context.
         * Success hides the loading view. Both listener methods return false, so Glide still
         * delivers the result or error to imageView.
         */
        fun loadBitmap(imgUrl: String, callback: (Int) -> Unit) {
            val context: Context = imageView.context

            val activity: Activity? = if (context is Activity) context else null
            loadingView.visibility = View.VISIBLE

            if (activity != null && ContextUtils.isActivityAlive(activity)) {
                Glide.with(activity)
                        .asBitmap()
                        .load(imgUrl)
                        .addListener(object : RequestListener<Bitmap> {
                            override fun onResourceReady(
                                    bitmap: Bitmap, model: Any,
                                    target: Target<Bitmap>?,
                                    dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                loadingView.visibility = View.GONE
                                return false
                            }

                            override fun onLoadFailed(
                                    e: GlideException?, model: Any?,
                                    target: Target<Bitmap>?,
                                    isFirstResource: Boolean): Boolean {
                                return false
                            }
                        })
                        .into(imageView)
            }
        }
    }

    /**
     * Adds the second image view that a BannerWrapper item draws into once its tasks arrive.
     */
    class ReferenceViewHolder(itemView: View) : BaseBannerViewHolder(itemView) {
        val referenceImage: AppCompatImageView = itemView.findViewById(R.id.iv_reference_img)
    }

    class EmptyViewHolder protected constructor() : BaseBannerViewHolder(null!!)

    class CardViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView)

    class ImageCardViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView)

    class WideViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView)

    class BlankViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView)

    class ThumbnailViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView)

    class AlbumViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView)

    class PromoViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView)

    class GifViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView)

    class BannerViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView)

    class StripViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView)

    class FeatureViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView)

    /**
     * Adds month and day text views. statusObserved records whether this holder has already
     * subscribed to the status LiveData.
     */
    class MonthDayViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView) {
        @JvmField
        val monthText: TextView = itemView.findViewById(R.id.tv_month)
        @JvmField
        val dayText: TextView = itemView.findViewById(R.id.tv_day)

        var statusObserved = false
    }

    /**
     * The lock icon and border are optional views. They stay null unless the matching feature flag
     * is on, and binding touches them only through ?. calls.
     */
    class DailyViewHolder constructor(itemView: View) : BaseBannerViewHolder(itemView) {

        val previewImage: AppCompatImageView = itemView.findViewById(R.id.iv_preview)

        val dateText: AppCompatTextView = itemView.findViewById(R.id.tv_date)

        val progressView: ProgressImageView = itemView.findViewById(R.id.iv_done_label)

        var lockIcon: AppCompatImageView? = null

        var borderView: View? = null

        init {
            // The id is looked up by resource name at run time, so the layout has to define
            // iv_lock for the icon to be found.
            if (FeatureFlags.hasDailyLockIcon()) {
                val lockId = itemView.context.resources.getIdentifier(
                        "iv_lock", "id", itemView.context.packageName
                )
                lockIcon = itemView.findViewById(lockId)
            }

            // The border is found the same way, through the view_banner_border id name, and only
            // in the daily-badge flavor.
            if (FeatureFlags.isDailyBadgeFlavor()) {
                val borderId = itemView.context.resources.getIdentifier(
                        "view_banner_border", "id", itemView.context.packageName
                )
                borderView = itemView.findViewById(borderId)
            }
        }
    }
}
