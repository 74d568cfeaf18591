/*
 * Feeds a RecyclerView with painting-task briefs, picking the row layout and view holder from the
 * adapter's fixed contentType, with two exceptions. A trailing "more" footer and the first row of
 * a daily list (type 4) get their own holders. The caller sets briefs, unlockedTasks and the
 * premium/subscription flags, and onBindViewHolder reads them at bind time. Every
 * BaseTaskViewHolder subclass first runs the shared bind, diamond-price and video-label steps,
 * then the block for its own class. Clicks go out through the ModuleListener that each holder
 * captures when it is created.
 */
package com.norsalix.art.view

import com.ixvonix.lib.EventLogger
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.HideViewOnLoadListener
import com.ixvonix.lib.ItemLoadingListener
import com.ixvonix.lib.PaintingTaskHelper
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.TaskPreviewTransformation
import com.norsalix.art.PaintingApplication
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * contentType is fixed for the adapter's life and drives item count, layout choice, holder class
 * and tag support, so one adapter instance renders a single module style.
 */
class ModuleContentAdapter(val context: Context, val contentType: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders copy this reference in their constructors. It must be set before the RecyclerView
     * creates holders; replacing it later does not reach holders already built.
     */
    var listener: ModuleContentAdapter.ModuleListener? = null
    /**
     * Read on every count, view-type and bind call. After replacing it, the caller must notify the
     * adapter, or the footer position and bindings go stale.
     */
    var briefs: List<PaintingTaskBrief> = emptyList()
    /**
     * A null list is treated the same as an empty one: no brief counts as unlocked, so its diamond
     * price can still show.
     */
    var unlockedTasks: List<UnlockTaskInfo>? = null
    /**
     * Together with isSubscribed, suppresses the video-ad label on bind when true; neither flag
     * affects the diamond price.
     */
    var isPremium = false
    var isSubscribed = false

    /**
     * The second element is compared to each brief with isSame, and the result is passed to bind
     * as isSelected; the first element is not read in this adapter.
     */
    var selection: Pair<Int?, PaintingTaskBrief?> = Pair(null, null)

    /**
     * Uses the same order as BaseTaskViewHolder.bind: the saved preview file wins, the contour
     * image is the fallback, and null means neither path is non-empty and present on disk.
     */
    fun findLocalPreviewPath(brief: PaintingTaskBrief): String? {
        val previewPath = PaintingTask.getPreviewPath(context, brief.id)
        val searchPath = PaintingTask.getContourImagePath(context, brief.id)
        return if (!TextUtils.isEmpty(previewPath) && FileUtils.exists(previewPath)) {
            previewPath
        } else if (!TextUtils.isEmpty(searchPath) && FileUtils.exists(searchPath)) {
            searchPath
        } else {
            null
        }
    }

    // Content types 8 (cover) and 9 (designer) never show tags
    fun supportsTags() = when (contentType) {
        8,
        9 -> false
        10000,
        0,
        3,
        4,
        5 -> true
        else -> false
    }

    /**
     * Layouts other than 10000 add one extra slot for the "more" footer, but only with two or more
     * briefs. For example, 5 briefs give 6 items, with the footer at position 5, while a single
     * brief gives 1 item and no footer.
     */
    override fun getItemCount(): Int =
            if (contentType == 10000) {
                briefs.size
            } else {
                if (briefs.size <= 1) {
                    briefs.size
                } else {
                    briefs.size + 1
                }
            }

    /**
     * Ids are plain positions, so an id follows the slot rather than the brief when the list is
     * reordered.
     */
    override fun getItemId(position: Int) = position.toLong()

    // View types: -1 "more" footer, 1 blind item, 2 today's daily item, 0 default
    override fun getItemViewType(position: Int): Int {
        // Any position past the last brief is the footer slot added by getItemCount.
        if (position >= briefs.size) {
            return -1
        }

        val brief = getBriefAt(position)
        // The blind check comes first, so a blind first item in a daily list returns 1 rather than
        // 2. Type 1 has no branch of its own in onCreateViewHolder, so it gets the content-type
        // layout.
        if (brief?.isBlind == true) {
            return 1
        }

        if (contentType == 4 && position == 0) {
            return 2
        }

        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The footer and daily-today rows are decided by view type before the content-type switch,
        // so they keep their own layout and holder whatever the content type is.
        when (viewType) {
            -1 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_module_content_list_item_more, parent, false)
                return MoreViewHolder(view, listener)
            }
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.layout_module_content_daily_today_item, parent, false)
                return DailyTodayViewHolder(context, view, supportsTags(), listener)
            }
        }

        // Types 0, 3 and any unlisted value fall through to the generic task layout.
        val view = when (contentType) {
            10000 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_module_content_square_vertical_item, parent, false)
            }
            1 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_module_content_square_item, parent, false)
            }
            8 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_module_content_apk_item_cover, parent, false)
            }
            2 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_module_content_banner_item, parent, false)
            }
            4 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_module_content_daily_item, parent, false)
            }
            9 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_module_content_designer_item, parent, false)
            }
            5 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_module_content_wallpaper_item, parent, false)
            }
            10 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_module_content_event_item, parent, false)
            }
            6 -> {
                LayoutInflater.from(context).inflate(R.layout.layout_module_content_square_diamond_item, parent, false)
            }
            else -> {
                LayoutInflater.from(context).inflate(R.layout.layout_module_content_task_item, parent, false)
            }
        }

        // Each holder class expects the view ids of the layout inflated above for the same content
        // type. Its non-null lookups use !!, so pairing a holder with another layout throws a
        // NullPointerException on creation.
        if (contentType == 8) {
            return CoverViewHolder(view, listener)
        }
        if (contentType == 2) {
            return BannerViewHolder(context, view, supportsTags(), listener)
        }

        if (contentType == 4) {
            return DailyViewHolder(context, view, supportsTags(), listener)
        }

        if (contentType == 9) {
            return DesignerViewHolder(context, view, supportsTags(), listener)
        }

        if (contentType == 10) {
            return EventViewHolder(context, view, supportsTags(), listener)
        }

        if (contentType == 6) {
            return DiamondViewHolder(context, view, supportsTags(), listener)
        }

        if (contentType == 1) {
            return SquareViewHolder(context, view, supportsTags(), listener)
        }

        // Types 10000 and 1 share SquareViewHolder but use different layouts, so its subtitle and
        // progress-bar lookups are nullable.
        if (contentType == 10000) {
            return SquareViewHolder(context, view, supportsTags(), listener)
        }

        if (contentType == 5) {
            return WallpaperViewHolder(context, view, supportsTags(), listener)
        }

        // Reached by types 0, 3 and any unlisted value, which get no type-specific binding in
        // onBindViewHolder.
        return BaseTaskViewHolder(context, view, supportsTags(), listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer position has no brief, so it returns here: no bind and no show event are
        // logged for it.
        val brief = getBriefAt(position) ?: return
        //************************* 普通 begin ******************************
        if (holder is BaseTaskViewHolder) {
            holder.bind(brief, brief.isSame(selection.second))

            // Linear scan of the unlocked list for this brief's id; a null list yields false.
            val unlocked = unlockedTasks?.any { it.taskId == brief.id } == true

            // A price shows only for a task that is neither unlocked nor started. Passing 0 hides
            // the price container, and Diamond and Designer holders route this to their own
            // containers through their overrides.
            if (!unlocked && brief.executeStatus == ExecuteStatus.None) {
                holder.setDiamondPrice(brief.diamondPrice)
            } else {
                holder.setDiamondPrice(0)
            }
            // Runs after setDiamondPrice, because setVideoAdVisible checks whether the diamond
            // container is showing and hides the ad label when it is; reversing the order would
            // read a stale visibility.
            if (BooleanConstants.showVideoAdLabel) {
                holder.setVideoAdVisible(!unlocked && !isPremium && !isSubscribed && brief.showVideoLabel)
            }
        }

        //************************* 普通 end ******************************
        //************************* APK封面 begin ******************************
        if (holder is CoverViewHolder) {
            // The spinner is shown before the request, and the HideViewOnLoadListener is handed
            // the same view; the image load is skipped entirely when the hosting activity is no
            // longer alive.
            holder.loadingView.visibility = View.VISIBLE
            holder.titleView.text = brief.title
            holder.itemView.setOnClickListener { holder.listener?.onItemClick(brief) }
            if (ContextUtils.isActivityAlive(holder.itemView.context)) {
                Glide.with(holder.itemView.context)
                        .load(brief.preview)
                        .addListener(HideViewOnLoadListener(holder.loadingView) as RequestListener<Drawable>)
                        .into(holder.previewImage)
            }
        }
        //************************* APK封面 end ******************************
        //************************* banner begin ******************************
        if (holder is BannerViewHolder) {
            // A negative completeCount means there is no progress to show. The progress text is
            // set visible only when the count is zero or more.
            val completeCount = brief.completeCount
            val resourceTotal = brief.resourceTotal

            if (completeCount >= 0) {
                holder.progressText.text = holder.context.getString(R.string.m_over_n, completeCount, resourceTotal)
                holder.progressText.visibility = VISIBLE
            }

            holder.bind(brief, false)

            // Cycles through four fixed card colors by position; for example, position 5 gives 5 %
            // 4 = 1, the second color. The cast is a safe cast, so a non-CardView container is
            // simply left uncolored.
            val bannerColor = when (position % 4) {
                0 -> "#D6CFFF"
                1 -> "#FEFBCD"
                2 -> "#FFCAC8"
                else -> "#E7FABE"
            }

            val colorInt = Color.parseColor(bannerColor)
            val cardView = holder.previewContainer as? CardView
            cardView?.setCardBackgroundColor(colorInt)
        }
        //************************* banner end ******************************
        //************************* daily begin ******************************
        if (holder is DailyViewHolder) {
            // Three layouts come out of this block. An empty date gives no margins and no labels.
            // The first row dated today gives 4dp margins and the "today" label. Any other row
            // shows its day-of-month label.
            val date = brief.date
            val isFirst = position == 0
            val params = holder.previewCard.layoutParams as ViewGroup.MarginLayoutParams
            if (date.isEmpty()) {
                params.setMargins(0, 0, 0, 0)
                holder.previewCard.layoutParams = params
                holder.todayLabel.visibility = GONE
                holder.dateLabel.visibility = GONE
            } else {
                // Today's date is formatted yyyy-MM-dd in the device's default time zone and
                // compared as a string, so brief.date must use the same pattern for the match to
                // succeed.
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                val isToday = date == today
                if (isFirst && isToday) {
                    val marginPaddingSize = DensityUtils.dpToPx(4f).roundToInt()
                    params.setMargins(marginPaddingSize, marginPaddingSize, marginPaddingSize, marginPaddingSize)
                    holder.todayLabel.visibility = VISIBLE
                    holder.dateLabel.visibility = GONE
                } else {
                    params.setMargins(0, 0, 0, 0)
                    holder.todayLabel.visibility = GONE
                    holder.dateLabel.visibility = VISIBLE

                    // Takes the part after the last dash and strips one leading zero. For example,
                    // "...-07" shows "7" and "...-10" shows "10".
                    holder.dateLabel.text = date.split('-').last().removePrefix("0")
                }

                holder.previewCard.layoutParams = params
            }
        }
        //************************* daily end ******************************
        //************************* square begin ******************************
        if (holder is SquareViewHolder) {
            holder.titleView.text = brief.title
            holder.subtitleView?.text = brief.brief ?: ""
            val completeCount = brief.completeCount
            val resourceTotal = brief.resourceTotal

            if (completeCount >= 0) {
                holder.progressText.text = holder.context.getString(R.string.m_over_n, completeCount, resourceTotal)
                holder.progressText.visibility = VISIBLE
                // Integer percentage for the bar; for example, 3 of 8 gives 300 / 8 = 37. A zero
                // total shows 0 instead of dividing by zero.
                holder.progressBar?.progress = if (resourceTotal != 0) completeCount * 100 / resourceTotal else 0
                holder.progressBar?.visibility = VISIBLE
            } else {
                holder.progressText.visibility = GONE
                holder.progressBar?.visibility = GONE
            }
        }
        //************************* square end ******************************
        //************************* squareDiamond begin ******************************
        if (holder is DiamondViewHolder) {
            holder.titleView.text = brief.title
            val completeCount = brief.completeCount
            val resourceTotal = brief.resourceTotal

            if (completeCount >= 0) {
                holder.progressText.text = holder.context.getString(R.string.m_over_n, completeCount, resourceTotal)
                holder.progressText.visibility = VISIBLE
            } else {
                holder.progressText.visibility = GONE
            }

            var diamondPrice = 0
            // The price is computed again asynchronously, once the collected-task list arrives. A
            // brief whose id is in that list shows no price, and on success this overrides the
            // value set synchronously in the shared block. Errors leave the earlier price in
            // place.
            PaintingTaskHelper.retrieveCollectAndTagListAsync(object : PaintingTaskHelper.ResultCallback<List<String>> {
                override fun onError(error: Throwable) {}

                override fun onSuccess(collectList: List<String>) {
                val unlocked = unlockedTasks?.any { it.taskId == brief.id } == true
                diamondPrice = if (!unlocked && brief.executeStatus == ExecuteStatus.None &&
                        !collectList.contains(brief.id)) {
                    brief.diamondPrice
                } else {
                    0
                }
                holder.setDiamondPrice(diamondPrice)
                }
            })
        }
        //************************* squareDiamond end ******************************
        //************************* designer begin ******************************
        if (holder is DesignerViewHolder) {
            val id = brief.id
            // The button is looked up by name and may be absent. The designer id must be set
            // before refreshState, so the refreshed state belongs to this row's id.
            holder.subscribeButton?.designerId = id
            holder.subscribeButton?.refreshState()
            holder.subscribeButton?.setListener(object :
                    SubscribeDesignerButton.SubscribeListener {
                override fun onSubscribe() {
                    // A subscribe action on the button is forwarded to the module listener as an
                    // enter click.
                    holder.listener4?.onEnterClick()
                }
            })
            holder.titleView.text = brief.title
            val completeCount = brief.completeCount
            val resourceTotal = brief.resourceTotal

            if (completeCount >= 0) {
                holder.progressText.text = holder.context.getString(R.string.m_over_n, completeCount, resourceTotal)
                holder.progressBar.progress = if (resourceTotal != 0) completeCount * 100 / resourceTotal else 0
                holder.progressText.visibility = VISIBLE
                holder.progressBar.visibility = VISIBLE
            } else {
                holder.progressText.visibility = GONE
                holder.progressBar.visibility = GONE
            }

            holder.designerName.text = brief.designer?.name ?: ""
            val imageUrl = brief.designer?.avatar ?: ""
            if (ContextUtils.isActivityAlive(holder.context)) {
                // The fallback drawable is registered for the avatar, and the request is skipped
                // if the activity is no longer alive.
                Glide.with(holder.context)
                        .load(imageUrl)
                        .fallback(R.drawable.img_account)
                        .into(holder.designerAvatar)
            }
            var diamondPrice = 0
            // Same collected-list price recomputation as the diamond block: collected tasks lose
            // their price once the async result arrives.
            PaintingTaskHelper.retrieveCollectAndTagListAsync(object : PaintingTaskHelper.ResultCallback<List<String>> {
                override fun onError(error: Throwable) {}

                override fun onSuccess(collectList: List<String>) {
                val unlocked = unlockedTasks?.any { it.taskId == brief.id } == true
                diamondPrice = if (!unlocked && brief.executeStatus == ExecuteStatus.None &&
                        !collectList.contains(brief.id)) {
                    brief.diamondPrice
                } else {
                    0
                }
                holder.setDiamondPrice(diamondPrice)
                }
            })
        }
        //************************* designer end ******************************
        //************************* event begin ******************************
        if (holder is EventViewHolder) {
            // Integer division; for example, a total of 10 resources gives 2.
            val part = brief.resourceTotal / 4
            holder.partText.text = "$part"
            val completeCount = brief.completeCount
            val resourceTotal = brief.resourceTotal

            if (completeCount >= 0) {
                holder.progressText.text = holder.context.getString(R.string.m_over_n, completeCount, resourceTotal)
                holder.progressBar.progress = if (resourceTotal != 0) completeCount * 100 / resourceTotal else 0
                holder.progressText.visibility = VISIBLE
                holder.progressBar.visibility = VISIBLE
            } else {
                holder.progressText.visibility = GONE
                holder.progressBar.visibility = GONE
            }

            val updateTime = brief.moduleEventLastUpdateTime
            // Null and 0 both mean there is no update time, and the label is hidden. Otherwise the
            // value is taken as seconds and multiplied by 1000 for the Calendar.
            if (updateTime != null && updateTime != 0L) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = updateTime * 1000
                var year = calendar.get(Calendar.YEAR).toString()
                // Calendar months are zero-based, so 1 is added to get the month number.
                var month = (calendar.get(Calendar.MONTH) + 1).toString()
                var day = calendar.get(Calendar.DAY_OF_MONTH).toString()

                if (year.length == 1) {
                    year = "0$year"
                }
                // Single-digit parts are padded, so the fifth day of the third month becomes
                // "03-05".
                if (month.length == 1) {
                    month = "0$month"
                }
                if (day.length == 1) {
                    day = "0$day"
                }

                holder.lastUpdateText.text = holder.context.getString(R.string.module_event_last_updated_time, "$year-$month-$day")
                holder.lastUpdateText.visibility = View.VISIBLE
            } else {
                holder.lastUpdateText.visibility = View.GONE
            }
        }
        //************************* event end ******************************
        EventLogger.logTaskShow(brief.id)
    }

    fun getBriefAt(index: Int): PaintingTaskBrief? {
        // The range is empty when briefs is empty, so any index then returns null, as does a
        // negative index or one past the end, such as the footer slot.
        return if (index in 0..briefs.size - 1) briefs[index] else null
    }

    /**
     * Shared holder for task rows. Subclasses add layout-specific views and override the hook
     * methods to change which labels show, how prices render, or, for wallpaper holders, which
     * preview is requested.
     */
    open class BaseTaskViewHolder(val context: Context, itemView: View, val showTags: Boolean, val listener: ModuleListener?) : RecyclerView.ViewHolder(itemView) {
        /**
         * The non-null lookups use !!, so every layout used with this holder must contain these
         * ids. The nullable ones may be absent, and code using them skips the work.
         */
        val previewContainer: ViewGroup = itemView.findViewById(R.id.vp_container)!!
        val previewImage: AppCompatImageView? = itemView.findViewById(R.id.iv_preview)
        val loadingView: ItemLoadingView? = itemView.findViewById(R.id.animation_view)
        val tagLabel: AppCompatImageView = itemView.findViewById(R.id.iv_tag_label)!!
        val doneLabel: AppCompatImageView = itemView.findViewById(R.id.iv_done_label)!!
        val collectIcon: AppCompatImageView = itemView.findViewById(R.id.iv_collect)!!
        val newLabel: AppCompatImageView? = itemView.findViewById(R.id.iv_new)
        val musicLabel: AppCompatImageView? = itemView.findViewById(R.id.iv_music)
        val videoAdLabel: AppCompatImageView? = itemView.findViewById(R.id.iv_video_ad)
        val diamondContainer: ConstraintLayout? = itemView.findViewById(R.id.cl_diamond_container)
        val diamondCount: AppCompatTextView? = itemView.findViewById(R.id.tv_diamond_count)

        open fun bind(brief: PaintingTaskBrief, isSelected: Boolean) {
            // The whole preview pipeline is skipped when the layout lacks either the image or the
            // loading view.
            if (previewImage != null && loadingView != null) {
                // Prefer the local preview, then the local contour image
                var localPreviewPath: String? = PaintingTask.getPreviewPath(context, brief.id)
                val contourImagePath = PaintingTask.getContourImagePath(context, brief.id)
                if (TextUtils.isEmpty(localPreviewPath) || !FileUtils.exists(localPreviewPath)) {
                    localPreviewPath = if (!TextUtils.isEmpty(contourImagePath) && FileUtils.exists(contourImagePath)) {
                        contourImagePath
                    } else {
                        null
                    }
                }
                // Preview priority: a finished task loads its finished preview, or falls back to
                // getPreview. An unfinished task with a local file loads that file. Otherwise it
                // loads a blind placeholder or the remote preview, possibly replaced by a GIF.
                if (brief.executeStatus == ExecuteStatus.Done) {
                    // Wallpaper holders return true from isWallpaperMode, so they pass false as
                    // the second getPreview argument, and other holders pass true.
                    loadPreview(brief.previewFinish ?: brief.getPreview(false, !isWallpaperMode()), previewImage, loadingView)
                } else if (localPreviewPath != null) {
                    loadingView.visibility = View.VISIBLE
                    if (ContextUtils.isActivityAlive(previewImage.context)) {
                        // Both memory and disk caching are off, so each bind decodes the current
                        // file contents rather than a cached copy of an earlier version of the
                        // same path.
                        Glide.with(previewImage)
                                .load(localPreviewPath)
                                .transform(TaskPreviewTransformation())
                                .addListener(ItemLoadingListener(loadingView))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(previewImage)
                    }
                } else {
                    if (brief.isBlind) {
                        previewImage.setImageResource(R.drawable.img_blind_preview)
                        // The placeholder is a local resource, so there is nothing to wait for and
                        // the spinner is hidden at once.
                        loadingView.visibility = GONE
                    } else {
                        loadPreview(brief.getPreview(false, !isWallpaperMode()), previewImage, loadingView)
                    }
                    // The GIF request targets the same image view, so when it runs it supersedes
                    // the static preview request just started.
                    if (!PaintingApplication.disableGifPreview && brief.gifPreview != null) {
                        val gifUrl = brief.gifPreview
                        if (gifUrl != null && ContextUtils.isActivityAlive(previewImage.context)) {
                            Glide.with(previewImage.context)
                                    .asGif()
                                    .load(gifUrl)
                                    .addListener(ItemLoadingGifListener(loadingView) as RequestListener<GifDrawable>)
                                    .into(previewImage)
                        }
                    }
                }

                val animGifFile = PaintingTask.getAnimGif(context, brief.id)
                // For finished tasks with an animation file on disk, the GIF is posted to the
                // view's queue, so it starts after this bind returns and replaces the static
                // finished preview.
                if (brief.executeStatus == ExecuteStatus.Done && FileUtils.exists(animGifFile) && ContextUtils.isActivityAlive(previewImage.context)) {
                    previewImage.post {
                        Glide.with(context)
                                .asGif()
                                .load(animGifFile)
                                .addListener(ItemLoadingGifListener(loadingView) as RequestListener<GifDrawable>)
                                .into(previewImage)
                    }
                }
            }

            if (showTags) {
                // Maps the brief's subscript code to a tag drawable. The -8 code shows a mark only
                // when the music-mark flag is on, and unmapped codes give 0, which hides the tag.
                val tagRes = when (brief.subScript) {
                    6 -> R.drawable.tag_vip
                    -1 -> R.drawable.tag_new
                    2 -> R.drawable.tag_hot
                    3 -> R.drawable.tag_special
                    5 -> R.drawable.tag_featured
                    7 -> R.drawable.tag_gift
                    4 -> R.drawable.tag_wallpaper
                    9 -> R.drawable.tag_animated
                    10 -> R.drawable.tag_blend
                    11 -> R.drawable.tag_mystery
                    -8 -> if (FeatureFlags.isMusicMarkStyle()) R.drawable.img_mark_music else 0
                    else -> 0
                }
                // A tag shows only when a drawable was mapped, the holder allows tag labels, and
                // the task is not finished; finished tasks rely on the done label instead.
                if (tagRes != 0 && showsTagLabel()) {
                    if (brief.executeStatus != ExecuteStatus.Done) {
                        tagLabel.visibility = VISIBLE
                        tagLabel.setImageResource(tagRes)
                    } else {
                        tagLabel.visibility = GONE
                    }
                } else {
                    tagLabel.visibility = GONE
                }
                doneLabel.visibility = if (brief.executeStatus == ExecuteStatus.Done && showsDoneLabel()) VISIBLE else GONE
            } else {
                // Without tags the done label is hidden. The tag label is left untouched on this
                // path.
                doneLabel.visibility = GONE
            }
            // Two checks in sequence: the first shows the icon only with tags on and the collect
            // flag off, and the second hides it whenever tags are on, so the final state comes
            // from the later check.
            if (showTags && !FeatureFlags.isCollectHidden()) {
                collectIcon.visibility = VISIBLE
            } else {
                collectIcon.visibility = GONE
            }
            if (showTags) {
                collectIcon.visibility = GONE

            }

            // These optional labels are set on every bind, so a recycled holder does not keep the
            // previous brief's state.
            newLabel?.visibility = if (brief.isNew()) VISIBLE else GONE
            musicLabel?.visibility = if (brief.music != null) VISIBLE else GONE

            // Rebound on every bind so the click reports the brief currently shown, not one from
            // an earlier binding of this recycled holder.
            previewContainer.setOnClickListener { listener?.onItemClick(brief) }
        }

        open fun showsTagLabel(): Boolean {
            // The base hook hides tags only for the daily-today holder; DailyViewHolder overrides
            // it to hide them as well.
            return this !is DailyTodayViewHolder
        }

        open fun showsDoneLabel(): Boolean {
            return this !is DailyTodayViewHolder
        }

        open fun isWallpaperMode(): Boolean = false

        /**
         * The loading view is shown first and hidden only when a resource is ready. On failure it
         * stays visible. Both callbacks return false, so Glide still applies the result to the
         * target itself.
         */
        fun loadPreview(url: String?, target: AppCompatImageView, targetLoading: ItemLoadingView) {
            targetLoading.visibility = VISIBLE
            if (ContextUtils.isActivityAlive(target.context)) {
                Glide.with(target)
                        .load(url)
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                return false
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                targetLoading.visibility = GONE
                                return false
                            }
                        })
                        .into(target)
            }
        }

        open fun setDiamondPrice(diamondPrice: Int) {
            // Zero hides the container. Any other value, negative included, shows the count and
            // hides the video-ad label so the two never appear together.
            if (diamondPrice == 0) {
                diamondContainer?.visibility = GONE
            } else {
                diamondContainer?.visibility = VISIBLE
                diamondCount?.text = diamondPrice.toString()
                videoAdLabel?.visibility = GONE
            }
        }

        open fun setVideoAdVisible(isVisible: Boolean) {
            // An ad label is never shown next to a visible price, whatever isVisible says. This
            // relies on setDiamondPrice having run first.
            if (diamondContainer?.visibility == VISIBLE) {
                videoAdLabel?.visibility = GONE
            } else {
                videoAdLabel?.visibility = if (isVisible) VISIBLE else GONE
            }
        }
    }

    class WallpaperViewHolder(context: Context, itemView: View, showTags: Boolean, listener: ModuleListener?) : BaseTaskViewHolder(context, itemView, showTags, listener) {
        override fun isWallpaperMode(): Boolean = true

    }

    class DailyViewHolder(context: Context, itemView: View, showTags: Boolean, listener: ModuleListener?) : BaseTaskViewHolder(context, itemView, showTags, listener) {
        val previewCard: CardView = itemView.findViewById(R.id.card_preview_container)!!
        val todayLabel: AppCompatImageView = itemView.findViewById(R.id.iv_today_label)!!
        val dateLabel: AppCompatTextView = itemView.findViewById(R.id.tv_date_label)!!

        /**
         * Daily rows show neither tag nor done label, so only the date or today label marks them.
         */
        override fun showsTagLabel(): Boolean = false

        override fun showsDoneLabel(): Boolean = false
    }

    class DailyTodayViewHolder(context: Context, itemView: View, showTags: Boolean, listener: ModuleListener?) : BaseTaskViewHolder(context, itemView, showTags, listener) {
        val previewCard: CardView = itemView.findViewById(R.id.card_preview_container)!!
        val enterButton: AppCompatTextView = itemView.findViewById(R.id.tv_enter)!!

        /**
         * INVISIBLE rather than GONE keeps the icon and count's space in the layout when the
         * diamond count flag is off.
         */
        init {
            val diamondIcon: AppCompatImageView = itemView.findViewById(R.id.iv_diamond)!!
            val diamondCountText: AppCompatTextView = itemView.findViewById(R.id.tv_diamond_count)!!
            if (!BooleanConstants.showDiamondCount) {
                diamondIcon.visibility = View.INVISIBLE
                diamondCountText.visibility = View.INVISIBLE
            }
        }

        override fun bind(brief: PaintingTaskBrief, isSelected: Boolean) {
            super.bind(brief, isSelected)

            // Set again after super.bind so the outer card is also clickable and both targets
            // report this bind's brief.
            previewContainer.setOnClickListener { listener?.onItemClick(brief) }
            previewCard.setOnClickListener { listener?.onItemClick(brief) }

            if (brief.executeStatus == ExecuteStatus.Done) {
                //领奖了
                if (PreferenceUtils.getString(context, "prefModuleDailyLastRewardDate") != brief.date) {
                    listener?.onDailyRewardClaimed()
                    PreferenceUtils.putString(context, "prefModuleDailyLastRewardDate", brief.date)
                }

                // A finished daily task disables the button and shows the claimed text. Any other
                // status re-enables it, because this holder may be recycled.
                enterButton.isEnabled = false
                enterButton.text = context.getString(R.string.claimed)
            } else {
                //没有领奖
                enterButton.isEnabled = true
                enterButton.text = context.getString(R.string.enter)
            }
        }

        /**
         * Overridden so the shared bind step can never show a video-ad label on the daily-today
         * row.
         */
        override fun setVideoAdVisible(isVisible: Boolean) {
            //no impl
        }
    }

    class BannerViewHolder(context: Context, itemView: View, showTags: Boolean, listener: ModuleListener?) : BaseTaskViewHolder(context, itemView, showTags, listener) {
        val listener2: ModuleListener? = listener
        val progressText: AppCompatTextView = itemView.findViewById(R.id.tv_complete_progress)!!

        /**
         * Does not call super, so the shared preview, tag and click logic is replaced. Only the
         * title, the container click and up to three banner previews are bound.
         */
        override fun bind(brief: PaintingTaskBrief, isSelected: Boolean) {
            val title = itemView.findViewById<AppCompatTextView>(R.id.tv_title)!!
            // These views are looked up by resource name on every bind, and !! throws if the
            // banner layout lacks any of them.
            val preview1 = itemView.findViewById<AppCompatImageView>(itemView.context.resources.getIdentifier("iv_preview1", "id", itemView.context.packageName))!!
            val preview2 = itemView.findViewById<AppCompatImageView>(itemView.context.resources.getIdentifier("iv_preview2", "id", itemView.context.packageName))!!
            val preview3 = itemView.findViewById<AppCompatImageView>(itemView.context.resources.getIdentifier("iv_preview3", "id", itemView.context.packageName))!!

            val animationView1 = itemView.findViewById<ItemLoadingView>(itemView.context.resources.getIdentifier("animation_view1", "id", itemView.context.packageName))!!
            val animationView2 = itemView.findViewById<ItemLoadingView>(itemView.context.resources.getIdentifier("animation_view2", "id", itemView.context.packageName))!!
            val animationView3 = itemView.findViewById<ItemLoadingView>(itemView.context.resources.getIdentifier("animation_view3", "id", itemView.context.packageName))!!

            title.text = brief.title
            previewContainer.setOnClickListener { listener2?.onItemClick(brief) }

            // Each of the three slots loads its own list entry if present. A slot with no entry is
            // not touched, so a recycled holder can keep an older image there.
            brief.moduleBannerPreviewList?.getOrNull(0)?.let {
                if (ContextUtils.isActivityAlive(context)) {
                    Glide.with(context)
                            .load(it.previewClean)
                            .addListener(object : RequestListener<Drawable> {
                                // Returning false keeps Glide's default failure handling; the
                                // first slot's loading view stays visible because only a
                                // successful load hides it.
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    animationView1.visibility = GONE
                                    return false
                                }
                            })
                            .into(preview1)
                }
            }

            // Second slot: same pattern as the first, hiding animationView2 only after its image
            // is ready.
            brief.moduleBannerPreviewList?.getOrNull(1)?.let {
                if (ContextUtils.isActivityAlive(context)) {
                    Glide.with(context)
                            .load(it.previewClean)
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    animationView2.visibility = GONE
                                    return false
                                }
                            })
                            .into(preview2)
                }
            }

            // Third slot: same pattern, hiding animationView3 on success.
            brief.moduleBannerPreviewList?.getOrNull(2)?.let {
                if (ContextUtils.isActivityAlive(context)) {
                    Glide.with(context)
                            .load(it.previewClean)
                            .addListener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                    animationView3.visibility = GONE
                                    return false
                                }
                            })
                            .into(preview3)
                }
            }
        }

    }

    class SquareViewHolder(context: Context, itemView: View, showTags: Boolean, listener: ModuleListener?) : BaseTaskViewHolder(context, itemView, showTags, listener) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)!!
        val subtitleView: AppCompatTextView? = itemView.findViewById(R.id.tv_subtitle)
        val progressText: AppCompatTextView = itemView.findViewById(R.id.tv_complete_progress)!!
        val progressBar: ProgressBar? = itemView.findViewById(R.id.pb_complete_progress)
    }

    class DiamondViewHolder(context: Context, itemView: View, showTags: Boolean, listener: ModuleListener?) : BaseTaskViewHolder(context, itemView, showTags, listener) {
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)!!
        val progressText: AppCompatTextView = itemView.findViewById(R.id.tv_complete_progress)!!
        val priceContainer: ConstraintLayout = itemView.findViewById(R.id.cl_diamond_container)!!
        val priceText: AppCompatTextView = itemView.findViewById(R.id.tv_diamond_count)!!
        /**
         * Unlike the base method, only a positive price shows the container, and the video-ad
         * label is not touched.
         */
        override fun setDiamondPrice(diamondPrice: Int) {
            if (diamondPrice > 0) {
                priceContainer.visibility = VISIBLE
                priceText.text = diamondPrice.toString()
            } else {
                priceContainer.visibility = GONE
            }
        }
    }

    class DesignerViewHolder(context: Context, itemView: View, showTags: Boolean, listener: ModuleListener?) : BaseTaskViewHolder(context, itemView, showTags, listener) {
        val listener4: ModuleListener? = listener
        val titleView: AppCompatTextView = itemView.findViewById(R.id.tv_title)!!
        val progressText: AppCompatTextView = itemView.findViewById(R.id.tv_complete_progress)!!
        val progressBar: ProgressBar = itemView.findViewById(R.id.pb_complete_progress)!!
        val diamondContainerDesigner: ConstraintLayout = itemView.findViewById(R.id.cl_diamond_container)!!
        val diamondCountDesigner: AppCompatTextView = itemView.findViewById(R.id.tv_diamond_count)!!
        val designerAvatar: AppCompatImageView = itemView.findViewById(R.id.iv_designer_image)!!
        val designerName: AppCompatTextView = itemView.findViewById(R.id.tv_designer_name)!!
        /**
         * Looked up by resource name, so a layout without this id leaves the button null, and the
         * designer block's calls on it do nothing.
         */
        var subscribeButton: SubscribeDesignerButton? = itemView.findViewById(context.resources.getIdentifier("subscribe_button", "id", context.packageName))

        /**
         * Same positive-only rule as DiamondViewHolder, applied to this holder's own container
         * reference.
         */
        override fun setDiamondPrice(diamondPrice: Int) {
            if (diamondPrice > 0) {
                diamondContainerDesigner.visibility = VISIBLE
                diamondCountDesigner.text = diamondPrice.toString()
            } else {
                diamondContainerDesigner.visibility = GONE
            }
        }
    }

    class EventViewHolder(context: Context, itemView: View, showTags: Boolean, listener: ModuleListener?) : BaseTaskViewHolder(context, itemView, showTags, listener) {
        val partText: AppCompatTextView = itemView.findViewById(R.id.tv_part)!!
        val progressText: AppCompatTextView = itemView.findViewById(R.id.tv_complete_progress)!!
        val progressBar: ProgressBar = itemView.findViewById(R.id.pb_complete_progress)!!
        val lastUpdateText: AppCompatTextView = itemView.findViewById(R.id.tv_last_update_time)!!
    }

    /**
     * Not a BaseTaskViewHolder, so only the cover block in onBindViewHolder binds it, with no
     * price, tag or selection handling.
     */
    class CoverViewHolder(itemView: View, val listener: ModuleListener?) : RecyclerView.ViewHolder(itemView) {
        val previewImage: AppCompatImageView = itemView.findViewById(R.id.iv_preview)!!
        /**
         * Exposes the loading view as a plain field to Java callers instead of through a getter.
         */
        @JvmField
        val loadingView: ItemLoadingView = itemView.findViewById(R.id.animation_view)!!
        val titleView: AppCompatTextView = itemView.findViewById(R.id.title)!!
    }

    class MoreViewHolder(itemView: View, val listener: ModuleListener?) : RecyclerView.ViewHolder(itemView) {

        init {
            // The footer has no brief, so its click is wired once at creation and only reports
            // onMoreClick.
            itemView.findViewById<AppCompatTextView>(R.id.tv_more)!!.setOnClickListener { listener?.onMoreClick() }
        }
    }

    /**
     * Adapter callbacks: footer clicks, item clicks from preview containers, a once-per-date daily
     * reward claim, and the designer subscribe action forwarded as onEnterClick.
     */
    interface ModuleListener {
        fun onMoreClick()
        fun onItemClick(brief: PaintingTaskBrief)
        fun onDailyRewardClaimed()
        fun onEnterClick()
        fun onDiamondClick()
    }
}
