/*
 * Adapts a paged list of daily items to a RecyclerView, with a fixed header row at adapter
 * position 0 and one card row per item that shows one to four painting-task previews. Lists are
 * submitted to this class's own AsyncPagedListDiffer instead of the base class's, and every read
 * of an item subtracts one for the header. getItemViewType takes the layout number from each item,
 * onCreateViewHolder picks the matching holder subclass, and onBindViewHolder fills the shared
 * title, tag and count views before handing the item's task briefs to the holder's bindTasks,
 * which loads each preview through Glide. When onCurrentListChanged receives a list, it compares
 * it with a cached copy in items and with preview-file timestamps kept in lastModifiedById, so a
 * row is redrawn when its local preview file changes even if the item itself compares equal. Each
 * bind also gives the holder a fresh TaskItemListener that forwards task and background
 * selections, with the bound item, to the adapter's DailyItemListener.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ItemLoadingView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class DailyListAdapter extends PagedListAdapter<DailyItem, RecyclerView.ViewHolder> {
   /**
    * One shared diff callback serves both the base class constructor and the differ below, so both
    * compare items by the same rules.
    */
   @NotNull
   public static final DailyItemDiffCallback diffCallback = new DailyItemDiffCallback();
   /**
    * Activity passed to the constructor; used to inflate row layouts and to resolve preview and
    * contour file paths in findPreviewPath.
    */
   @NotNull
   public final Context context;
   /**
    * Holders copy this value when onCreateViewHolder builds them, so assigning it later reaches
    * only holders created afterwards; the TaskItemListener made on each bind reads it at call time
    * instead.
    */
   @Nullable
   public DailyItemListener listener;
   /**
    * Copy of the last list handled by onCurrentListChanged, indexed like the paged list with no
    * header offset; it is the baseline for the per-row equality check and is updated in place on
    * each pass.
    */
   @NotNull
   public ArrayList<DailyItem> items;
   // Key is item id
   // Value is timestamp
   @NotNull
   public final LinkedHashMap lastModifiedById;
   /**
    * The list lives in this differ rather than the base class's, because its change notices (a new
    * list, the next page) must land one row lower, below the header at position 0.
    */
   @NotNull
   public final AsyncPagedListDiffer<DailyItem> differ = new AsyncPagedListDiffer<DailyItem>(new HeaderOffsetListUpdateCallback(this), new AsyncDifferConfig.Builder<DailyItem>(diffCallback).build());

   /**
    * Callbacks to the hosting screen. onTaskClick and onDailyItemClick are called from the
    * TaskItemListener built in onBindViewHolder, which pairs the brief with the DailyItem of the
    * row it was bound to.
    */
   public interface DailyItemListener {
      void onTaskClick(@NotNull PaintingTaskBrief brief, @NotNull DailyItem item);

      void onTaskPreviewClick(@NotNull PaintingTaskBrief brief);

      void onDailyItemClick(@NotNull DailyItem item);

      void onScroll(float dx, float dy);
   }

   /**
    * Base holder for every card row: it finds the title, subtitle, tag and count views common to
    * all four card layouts, and subclasses override bindTasks to fill their own preview slots. The
    * header uses a holder that does not extend this one, which is how onBindViewHolder tells them
    * apart.
    */
   public static class DailyItemViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final AppCompatTextView titleView;
      @NotNull
      public final AppCompatTextView subtitleView;
      @NotNull
      public final AppCompatImageView tagImageView;
      @NotNull
      public final AppCompatTextView itemCountView;
      /**
       * Text colours from the inflated layout, kept so a recycled holder whose earlier item had a
       * coloured tag can be reset when bound to an untagged item.
       */
      @NotNull
      public final ColorStateList defaultTitleColors;

      /**
       * Replaced on every onBindViewHolder call with a listener that captures that bind's item;
       * null until the first bind.
       */
      @Nullable
      public TaskItemListener taskListener;
      /**
       * Tag of the item last bound, written by onBindViewHolder before bindTasks runs so the
       * collect buttons receive the current value.
       */
      public int tagType;

      public static final int DEFAULT_VALUE = 0;

      /**
       * Per-row callback set by the adapter; its implementation forwards to DailyItemListener only
       * when the adapter's listener is not null.
       */
      public interface TaskItemListener {
         void onTaskSelected(@NotNull PaintingTaskBrief brief);

         void onBackgroundClick();
      }

      /**
       * Each view is looked up by id and cast; a missing id fails here with the checked message
       * rather than later during a bind.
       */
      public DailyItemViewHolder(@NotNull View itemView) {
         super(itemView);

         View itemView2 = itemView.findViewById(R.id.item_title);
         Intrinsics.checkNotNullExpressionValue(itemView2, "itemView.findViewById(R.id.item_title)");
         this.titleView = (AppCompatTextView) itemView2;
         // Read right after lookup, before onBindViewHolder can change the colour, so it holds the
         // layout's own colours.
         this.defaultTitleColors = this.titleView.getTextColors();
         View itemView3 = itemView.findViewById(R.id.item_subtitle);
         Intrinsics.checkNotNullExpressionValue(itemView3, "itemView.findViewById(R.id.item_subtitle)");
         this.subtitleView = (AppCompatTextView) itemView3;
         View itemView4 = itemView.findViewById(R.id.item_tag_label);
         Intrinsics.checkNotNullExpressionValue(itemView4, "itemView.findViewById(R.id.item_tag_label)");
         this.tagImageView = (AppCompatImageView) itemView4;
         View itemView5 = itemView.findViewById(R.id.item_list_size);
         Intrinsics.checkNotNullExpressionValue(itemView5, "itemView.findViewById(R.id.item_list_size)");
         this.itemCountView = (AppCompatTextView) itemView5;
         // The click listener sits on the whole card view and is set once per holder, not once per
         // bind.
         itemView.setOnClickListener(new DailyCardClickListener(this, 24));
      }

      /**
       * Shared first step for all card types: passes each brief's id to EventLogger.logTaskShow on
       * every bind, so a row that is rebound logs its tasks again. Subclasses call this and then
       * bind their preview slots.
       */
      public void bindTasks(@NotNull List<PaintingTaskBrief> taskBriefs) {
         Intrinsics.checkNotNullParameter(taskBriefs, "taskBriefs");
         for (PaintingTaskBrief brief : taskBriefs) {
            EventLogger.logTaskShow(brief.getId());
         }
      }

      /**
       * Chooses one image source in this order: a task with ExecuteStatus.Done uses its finished
       * preview; otherwise a local preview or contour file; otherwise a fixed drawable for a blind
       * task; otherwise the remote preview from getPreview(false, true). The first matching case
       * wins, so a Done task shows the finished image even when local files exist.
       */
      public final void bindPreview(@NotNull PaintingTaskBrief taskBrief, @NotNull AppCompatImageView iv, @NotNull ItemLoadingView ivLoading) {
         Intrinsics.checkNotNullParameter(taskBrief, "taskBrief");
         Intrinsics.checkNotNullParameter(iv, "iv");
         Intrinsics.checkNotNullParameter(ivLoading, "ivLoading");
         PaintingTask.Companion companion = PaintingTask.Companion;
         Context context = this.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
         String previewPath = companion.getPreviewPath(context, taskBrief.getId());
         Context context2 = this.itemView.getContext();
         Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
         String contour = companion.getContourImagePath(context2, taskBrief.getId());
         String loadPath = null;
         // The saved preview file wins over the contour file, and each counts only when its path
         // is non-empty and FileUtils.exists reports it; findPreviewPath in the adapter uses the
         // same precedence.
         if (!TextUtils.isEmpty(previewPath) && FileUtils.exists(previewPath)) {
            loadPath = previewPath;
         } else if (!TextUtils.isEmpty(contour) && FileUtils.exists(contour)) {
            loadPath = contour;
         }
         if (taskBrief.getExecuteStatus() == ExecuteStatus.Done) {
            // When no finished preview is set, it falls back to the regular preview with the same
            // arguments as the remote case below.
            String it = taskBrief.getPreviewFinish();
            if (it == null) {
               it = taskBrief.getPreview(false, true);
            }
            loadPreview(it, iv, ivLoading);
         } else if (loadPath != null) {
            // 0 is View.VISIBLE: the loading view is shown before the request is built.
            ivLoading.setVisibility(0);
            if (ContextUtils.isActivityAlive(iv.getContext())) {
               // The request starts only when ContextUtils.isActivityAlive accepts the view's
               // context; the local file is loaded with TaskPreviewTransformation applied.
               RequestBuilder requestBuilder = (RequestBuilder) ImageLoader.load(iv, loadPath).transform(new TaskPreviewTransformation());
               // Skipping the memory cache and using DiskCacheStrategy.NONE makes Glide decode the
               // file afresh on each bind, so a file rewritten at the same path shows its current
               // contents instead of a cached bitmap.
               RequestBuilder requestBuilder2 = (RequestBuilder) ((RequestBuilder) requestBuilder.addListener(new ItemLoadingListener(ivLoading)).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE);
               requestBuilder2.into(iv);
            }
         } else if (taskBrief.isBlind()) {
            // Blind tasks with no local file show a fixed drawable and no loader; 8 is View.GONE.
            iv.setImageResource(R.drawable.img_blind_preview);
            ivLoading.setVisibility(8);
         } else {
            loadPreview(taskBrief.getPreview(false, true), iv, ivLoading);
         }
      }

      /**
       * Loads the given preview through ImageLoader with Glide's default caching, showing the
       * loading view first; no request is made when ContextUtils.isActivityAlive rejects the
       * view's context.
       */
      public final void loadPreview(String previewPath, AppCompatImageView iv, ItemLoadingView ivLoading) {
         ivLoading.setVisibility(0);
         if (ContextUtils.isActivityAlive(iv.getContext())) {
            ImageLoader.load(iv, previewPath).addListener(new LoadingHideListener(ivLoading)).into(iv);
         }
      }
   }

   /**
    * Holder for the fixed row at adapter position 0; onBindViewHolder returns early for it, so all
    * its content is set up in this constructor.
    */
   public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
      public HeaderViewHolder(@NotNull View itemView) {
         super(itemView);
         View todayTitleView = itemView.findViewById(R.id.tv_daily_title);
         Intrinsics.checkNotNullExpressionValue(todayTitleView, "itemView.findViewById(R.id.tv_daily_title)");
         AppCompatTextView titleView = (AppCompatTextView) todayTitleView;
         View findViewById = itemView.findViewById(R.id.tv_today_date);
         Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_today_date)");
         TextView todayDateView = (TextView) ((AppCompatTextView) findViewById);
         // The pattern gives the full weekday name, the day of month without padding and the full
         // month name, in English whatever the device locale.
         DateFormat dateFormat = new SimpleDateFormat("EEEE, d MMMM", Locale.US);
         dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
         // The current instant is formatted in UTC, not the device's zone, so near midnight the
         // shown day can differ from the local date. The text is computed once when the holder is
         // created and is not refreshed by later binds.
         Date today = Calendar.getInstance().getTime();
         Intrinsics.checkNotNullExpressionValue(today, "getInstance().time");
         String formatted = dateFormat.format(today);
         Intrinsics.checkNotNullExpressionValue(formatted, "dateFormat.format(today)");
         todayDateView.setText(formatted);
      }
   }

   /**
    * Card layout with a single task slot; viewType 1 and any unknown viewType, including the 0
    * used for placeholder rows, are built with this holder.
    */
   public static final class Type1ViewHolder extends DailyItemViewHolder {
      @NotNull
      public final ItemLoadingView animationView;
      @NotNull
      public final AppCompatImageView previewView;
      @NotNull
      public final AppCompatImageView finishedLabelView;
      @NotNull
      public final AppCompatImageView collectView;
      /**
       * Copy of the adapter's listener at creation time, passed on to the collect button binder.
       */
      @Nullable
      public final DailyItemListener listener;

      public static final int DEFAULT_VALUE5 = 0;

      /**
       * The slot views are searched inside the card with id cv_task_1 rather than the whole row,
       * matching how the multi-slot holders find theirs.
       */
      public Type1ViewHolder(@NotNull View itemView, @Nullable DailyItemListener listener) {
         super(itemView);

         View itemView2 = itemView.findViewById(R.id.cv_task_1);
         Intrinsics.checkNotNullExpressionValue(itemView2, "itemView.findViewById(R.id.cv_task_1)");
         CardView cvItem1 = (CardView) itemView2;
         View cardView = cvItem1;
         View findViewById = cardView.findViewById(R.id.animation_view);
         Intrinsics.checkNotNullExpressionValue(findViewById, "cvItem1.findViewById(R.id.animation_view)");
         this.animationView = (ItemLoadingView) findViewById;
         View findViewById2 = cardView.findViewById(R.id.iv_task_preview);
         Intrinsics.checkNotNullExpressionValue(findViewById2, "cvItem1.findViewById(R.id.iv_task_preview)");
         this.previewView = (AppCompatImageView) findViewById2;
         View findViewById3 = cardView.findViewById(R.id.iv_finished_label);
         Intrinsics.checkNotNullExpressionValue(findViewById3, "cvItem1.findViewById(R.id.iv_finished_label)");
         this.finishedLabelView = (AppCompatImageView) findViewById3;
         View findViewById4 = cardView.findViewById(R.id.iv_collect);
         Intrinsics.checkNotNullExpressionValue(findViewById4, "cvItem1.findViewById(R.id.iv_collect)");
         this.collectView = (AppCompatImageView) findViewById4;
         this.listener = listener;
      }

      @Override
      public final void bindTasks(@NotNull List<PaintingTaskBrief> taskBriefs) {
         Intrinsics.checkNotNullParameter(taskBriefs, "taskBriefs");
         super.bindTasks(taskBriefs);
         // An empty list binds nothing beyond the logging in super; only the first brief is shown,
         // and any further briefs are only logged.
         if (!taskBriefs.isEmpty()) {
            PaintingTaskBrief brief = taskBriefs.get(0);
            bindPreview(brief, this.previewView, this.animationView);
            this.previewView.setOnClickListener(new DailyCardClickListener(16, this, brief));
            // The finished label shows only for Done tasks; 0 is View.VISIBLE and 8 is View.GONE.
            this.finishedLabelView.setVisibility(brief.getExecuteStatus() == ExecuteStatus.Done ? 0 : 8);
            // tagType must already hold this row's tag; onBindViewHolder sets it before calling
            // bindTasks.
            CollectButtonBinder.bindCollect(this.collectView, taskBriefs.get(0), this.listener, this.tagType);
         }
      }
   }

   /**
    * Three-slot card for viewType 2; slot k binds brief k-1 when the list has at least k entries.
    */
   public static final class Type2ViewHolder extends DailyItemViewHolder {
      @NotNull
      public final ItemLoadingView animationView1;
      @NotNull
      public final AppCompatImageView previewView1;
      @NotNull
      public final AppCompatImageView finishedLabelView1;
      @NotNull
      public final AppCompatImageView collectView1;
      @NotNull
      public final ItemLoadingView animationView2;
      @NotNull
      public final AppCompatImageView previewView2;
      @NotNull
      public final AppCompatImageView finishedLabelView2;
      @NotNull
      public final AppCompatImageView collectView2;
      @NotNull
      public final ItemLoadingView animationView3;
      @NotNull
      public final AppCompatImageView previewView3;
      @NotNull
      public final AppCompatImageView finishedLabelView3;
      @NotNull
      public final AppCompatImageView collectView3;
      @Nullable
      public final DailyItemListener listener;

      public static final int DEFAULT_VALUE6 = 0;

      /**
       * Each slot's views are searched inside its own card, cv_task_1 to cv_task_3, because every
       * card reuses the same child ids; searching itemView directly would return only the first
       * card's views.
       */
      public Type2ViewHolder(@NotNull View itemView, @Nullable DailyItemListener listener) {
         super(itemView);

         View itemView2 = itemView.findViewById(R.id.cv_task_1);
         Intrinsics.checkNotNullExpressionValue(itemView2, "itemView.findViewById(R.id.cv_task_1)");
         CardView cvItem1 = (CardView) itemView2;
         View cardView = cvItem1;
         View findViewById = cardView.findViewById(R.id.animation_view);
         Intrinsics.checkNotNullExpressionValue(findViewById, "cvItem1.findViewById(R.id.animation_view)");
         this.animationView1 = (ItemLoadingView) findViewById;
         View findViewById2 = cardView.findViewById(R.id.iv_task_preview);
         Intrinsics.checkNotNullExpressionValue(findViewById2, "cvItem1.findViewById(R.id.iv_task_preview)");
         this.previewView1 = (AppCompatImageView) findViewById2;
         View findViewById3 = cardView.findViewById(R.id.iv_finished_label);
         Intrinsics.checkNotNullExpressionValue(findViewById3, "cvItem1.findViewById(R.id.iv_finished_label)");
         this.finishedLabelView1 = (AppCompatImageView) findViewById3;
         View findViewById4 = cardView.findViewById(R.id.iv_collect);
         Intrinsics.checkNotNullExpressionValue(findViewById4, "cvItem1.findViewById(R.id.iv_collect)");
         this.collectView1 = (AppCompatImageView) findViewById4;

         View itemView3 = itemView.findViewById(R.id.cv_task_2);
         Intrinsics.checkNotNullExpressionValue(itemView3, "itemView.findViewById(R.id.cv_task_2)");
         CardView cvItem2 = (CardView) itemView3;
         View cardView2 = cvItem2;
         View findViewById5 = cardView2.findViewById(R.id.animation_view);
         Intrinsics.checkNotNullExpressionValue(findViewById5, "cvItem2.findViewById(R.id.animation_view)");
         this.animationView2 = (ItemLoadingView) findViewById5;
         View findViewById6 = cardView2.findViewById(R.id.iv_task_preview);
         Intrinsics.checkNotNullExpressionValue(findViewById6, "cvItem2.findViewById(R.id.iv_task_preview)");
         this.previewView2 = (AppCompatImageView) findViewById6;
         View findViewById7 = cardView2.findViewById(R.id.iv_finished_label);
         Intrinsics.checkNotNullExpressionValue(findViewById7, "cvItem2.findViewById(R.id.iv_finished_label)");
         this.finishedLabelView2 = (AppCompatImageView) findViewById7;
         View findViewById8 = cardView2.findViewById(R.id.iv_collect);
         Intrinsics.checkNotNullExpressionValue(findViewById8, "cvItem2.findViewById(R.id.iv_collect)");
         this.collectView2 = (AppCompatImageView) findViewById8;

         View itemView4 = itemView.findViewById(R.id.cv_task_3);
         Intrinsics.checkNotNullExpressionValue(itemView4, "itemView.findViewById(R.id.cv_task_3)");
         CardView cvItem3 = (CardView) itemView4;
         View cardView3 = cvItem3;
         View findViewById9 = cardView3.findViewById(R.id.animation_view);
         Intrinsics.checkNotNullExpressionValue(findViewById9, "cvItem3.findViewById(R.id.animation_view)");
         this.animationView3 = (ItemLoadingView) findViewById9;
         View findViewById10 = cardView3.findViewById(R.id.iv_task_preview);
         Intrinsics.checkNotNullExpressionValue(findViewById10, "cvItem3.findViewById(R.id.iv_task_preview)");
         this.previewView3 = (AppCompatImageView) findViewById10;
         View findViewById11 = cardView3.findViewById(R.id.iv_finished_label);
         Intrinsics.checkNotNullExpressionValue(findViewById11, "cvItem3.findViewById(R.id.iv_finished_label)");
         this.finishedLabelView3 = (AppCompatImageView) findViewById11;
         View findViewById12 = cardView3.findViewById(R.id.iv_collect);
         Intrinsics.checkNotNullExpressionValue(findViewById12, "cvItem3.findViewById(R.id.iv_collect)");
         this.collectView3 = (AppCompatImageView) findViewById12;
         this.listener = listener;
      }

      @Override
      public final void bindTasks(@NotNull List<PaintingTaskBrief> taskBriefs) {
         Intrinsics.checkNotNullParameter(taskBriefs, "taskBriefs");
         super.bindTasks(taskBriefs);
         if (!taskBriefs.isEmpty()) {
            PaintingTaskBrief brief = taskBriefs.get(0);
            bindPreview(brief, this.previewView1, this.animationView1);
            this.previewView1.setOnClickListener(new DailyCardClickListener(15, this, brief));
            this.finishedLabelView1.setVisibility(brief.getExecuteStatus() == ExecuteStatus.Done ? 0 : 8);
            CollectButtonBinder.bindCollect(this.collectView1, taskBriefs.get(0), this.listener, this.tagType);
         }
         // Each later slot is guarded by the list size: a list of two briefs binds slots 1 and 2
         // and leaves slot 3 as it was.
         if (taskBriefs.size() > 1) {
            PaintingTaskBrief brief2 = taskBriefs.get(1);
            bindPreview(brief2, this.previewView2, this.animationView2);
            this.previewView2.setOnClickListener(new DailyCardClickListener(19, this, brief2));
            this.finishedLabelView2.setVisibility(brief2.getExecuteStatus() == ExecuteStatus.Done ? 0 : 8);
            CollectButtonBinder.bindCollect(this.collectView2, taskBriefs.get(1), this.listener, this.tagType);
         }
         if (taskBriefs.size() > 2) {
            PaintingTaskBrief brief3 = taskBriefs.get(2);
            bindPreview(brief3, this.previewView3, this.animationView3);
            this.previewView3.setOnClickListener(new DailyCardClickListener(14, this, brief3));
            this.finishedLabelView3.setVisibility(brief3.getExecuteStatus() == ExecuteStatus.Done ? 0 : 8);
            CollectButtonBinder.bindCollect(this.collectView3, taskBriefs.get(2), this.listener, this.tagType);
         }
      }
   }

   /**
    * Three-slot card for viewType 3, bound the same way as Type2ViewHolder but inflated from its
    * own layout.
    */
   public static final class Type3ViewHolder extends DailyItemViewHolder {
      @NotNull
      public final ItemLoadingView animationView1;
      @NotNull
      public final AppCompatImageView previewView1;
      @NotNull
      public final AppCompatImageView finishedLabelView1;
      @NotNull
      public final AppCompatImageView collectView1;
      @NotNull
      public final ItemLoadingView animationView2;
      @NotNull
      public final AppCompatImageView previewView2;
      @NotNull
      public final AppCompatImageView finishedLabelView2;
      @NotNull
      public final AppCompatImageView collectView2;
      @NotNull
      public final ItemLoadingView animationView3;
      @NotNull
      public final AppCompatImageView previewView3;
      @NotNull
      public final AppCompatImageView finishedLabelView3;
      @NotNull
      public final AppCompatImageView collectView3;
      @Nullable
      public final DailyItemListener listener;

      public static final int DEFAULT_VALUE7 = 0;

      public Type3ViewHolder(@NotNull View itemView, @Nullable DailyItemListener listener) {
         super(itemView);

         View itemView2 = itemView.findViewById(R.id.cv_task_1);
         Intrinsics.checkNotNullExpressionValue(itemView2, "itemView.findViewById(R.id.cv_task_1)");
         CardView cvItem1 = (CardView) itemView2;
         View cardView = cvItem1;
         View findViewById = cardView.findViewById(R.id.animation_view);
         Intrinsics.checkNotNullExpressionValue(findViewById, "cvItem1.findViewById(R.id.animation_view)");
         this.animationView1 = (ItemLoadingView) findViewById;
         View findViewById2 = cardView.findViewById(R.id.iv_task_preview);
         Intrinsics.checkNotNullExpressionValue(findViewById2, "cvItem1.findViewById(R.id.iv_task_preview)");
         this.previewView1 = (AppCompatImageView) findViewById2;
         View findViewById3 = cardView.findViewById(R.id.iv_finished_label);
         Intrinsics.checkNotNullExpressionValue(findViewById3, "cvItem1.findViewById(R.id.iv_finished_label)");
         this.finishedLabelView1 = (AppCompatImageView) findViewById3;
         View findViewById4 = cardView.findViewById(R.id.iv_collect);
         Intrinsics.checkNotNullExpressionValue(findViewById4, "cvItem1.findViewById(R.id.iv_collect)");
         this.collectView1 = (AppCompatImageView) findViewById4;

         View itemView3 = itemView.findViewById(R.id.cv_task_2);
         Intrinsics.checkNotNullExpressionValue(itemView3, "itemView.findViewById(R.id.cv_task_2)");
         CardView cvItem2 = (CardView) itemView3;
         View cardView2 = cvItem2;
         View findViewById5 = cardView2.findViewById(R.id.animation_view);
         Intrinsics.checkNotNullExpressionValue(findViewById5, "cvItem2.findViewById(R.id.animation_view)");
         this.animationView2 = (ItemLoadingView) findViewById5;
         View findViewById6 = cardView2.findViewById(R.id.iv_task_preview);
         Intrinsics.checkNotNullExpressionValue(findViewById6, "cvItem2.findViewById(R.id.iv_task_preview)");
         this.previewView2 = (AppCompatImageView) findViewById6;
         View findViewById7 = cardView2.findViewById(R.id.iv_finished_label);
         Intrinsics.checkNotNullExpressionValue(findViewById7, "cvItem2.findViewById(R.id.iv_finished_label)");
         this.finishedLabelView2 = (AppCompatImageView) findViewById7;
         View findViewById8 = cardView2.findViewById(R.id.iv_collect);
         Intrinsics.checkNotNullExpressionValue(findViewById8, "cvItem2.findViewById(R.id.iv_collect)");
         this.collectView2 = (AppCompatImageView) findViewById8;

         View itemView4 = itemView.findViewById(R.id.cv_task_3);
         Intrinsics.checkNotNullExpressionValue(itemView4, "itemView.findViewById(R.id.cv_task_3)");
         CardView cvItem3 = (CardView) itemView4;
         View cardView3 = cvItem3;
         View findViewById9 = cardView3.findViewById(R.id.animation_view);
         Intrinsics.checkNotNullExpressionValue(findViewById9, "cvItem3.findViewById(R.id.animation_view)");
         this.animationView3 = (ItemLoadingView) findViewById9;
         View findViewById10 = cardView3.findViewById(R.id.iv_task_preview);
         Intrinsics.checkNotNullExpressionValue(findViewById10, "cvItem3.findViewById(R.id.iv_task_preview)");
         this.previewView3 = (AppCompatImageView) findViewById10;
         View findViewById11 = cardView3.findViewById(R.id.iv_finished_label);
         Intrinsics.checkNotNullExpressionValue(findViewById11, "cvItem3.findViewById(R.id.iv_finished_label)");
         this.finishedLabelView3 = (AppCompatImageView) findViewById11;
         View findViewById12 = cardView3.findViewById(R.id.iv_collect);
         Intrinsics.checkNotNullExpressionValue(findViewById12, "cvItem3.findViewById(R.id.iv_collect)");
         this.collectView3 = (AppCompatImageView) findViewById12;
         this.listener = listener;
      }

      @Override
      public final void bindTasks(@NotNull List<PaintingTaskBrief> taskBriefs) {
         Intrinsics.checkNotNullParameter(taskBriefs, "taskBriefs");
         super.bindTasks(taskBriefs);
         if (!taskBriefs.isEmpty()) {
            PaintingTaskBrief brief = taskBriefs.get(0);
            bindPreview(brief, this.previewView1, this.animationView1);
            this.previewView1.setOnClickListener(new DailyCardClickListener(21, this, brief));
            this.finishedLabelView1.setVisibility(brief.getExecuteStatus() == ExecuteStatus.Done ? 0 : 8);
            CollectButtonBinder.bindCollect(this.collectView1, taskBriefs.get(0), this.listener, this.tagType);
         }
         if (taskBriefs.size() > 1) {
            PaintingTaskBrief brief2 = taskBriefs.get(1);
            bindPreview(brief2, this.previewView2, this.animationView2);
            this.previewView2.setOnClickListener(new DailyCardClickListener(17, this, brief2));
            this.finishedLabelView2.setVisibility(brief2.getExecuteStatus() == ExecuteStatus.Done ? 0 : 8);
            CollectButtonBinder.bindCollect(this.collectView2, taskBriefs.get(1), this.listener, this.tagType);
         }
         if (taskBriefs.size() > 2) {
            PaintingTaskBrief brief3 = taskBriefs.get(2);
            bindPreview(brief3, this.previewView3, this.animationView3);
            this.previewView3.setOnClickListener(new DailyCardClickListener(16, this, brief3));
            this.finishedLabelView3.setVisibility(brief3.getExecuteStatus() == ExecuteStatus.Done ? 0 : 8);
            CollectButtonBinder.bindCollect(this.collectView3, taskBriefs.get(2), this.listener, this.tagType);
         }
      }
   }

   /**
    * Four-slot card for viewType 4; briefs beyond the fourth are logged by super.bindTasks but not
    * shown.
    */
   public static final class Type4ViewHolder extends DailyItemViewHolder {
      @NotNull
      public final ItemLoadingView animationView1;
      @NotNull
      public final AppCompatImageView previewView1;
      @NotNull
      public final AppCompatImageView finishedLabelView1;
      @NotNull
      public final AppCompatImageView collectView1;
      @NotNull
      public final ItemLoadingView animationView2;
      @NotNull
      public final AppCompatImageView previewView2;
      @NotNull
      public final AppCompatImageView finishedLabelView2;
      @NotNull
      public final AppCompatImageView collectView2;
      @NotNull
      public final ItemLoadingView animationView3;
      @NotNull
      public final AppCompatImageView previewView3;
      @NotNull
      public final AppCompatImageView finishedLabelView3;
      @NotNull
      public final AppCompatImageView collectView3;
      @NotNull
      public final ItemLoadingView animationView4;
      @NotNull
      public final AppCompatImageView previewView4;
      @NotNull
      public final AppCompatImageView finishedLabelView4;
      @NotNull
      public final AppCompatImageView collectView4;
      @Nullable
      public final DailyItemListener listener;

      public static final int DEFAULT_VALUE8 = 0;

      /**
       * As in the three-slot holders, each slot's views are found inside its own card because the
       * cards share child ids.
       */
      public Type4ViewHolder(@NotNull View itemView, @Nullable DailyItemListener listener) {
         super(itemView);

         View itemView2 = itemView.findViewById(R.id.cv_task_1);
         Intrinsics.checkNotNullExpressionValue(itemView2, "itemView.findViewById(R.id.cv_task_1)");
         CardView cvItem1 = (CardView) itemView2;
         View cardView = cvItem1;
         View findViewById = cardView.findViewById(R.id.animation_view);
         Intrinsics.checkNotNullExpressionValue(findViewById, "cvItem1.findViewById(R.id.animation_view)");
         this.animationView1 = (ItemLoadingView) findViewById;
         View findViewById2 = cardView.findViewById(R.id.iv_task_preview);
         Intrinsics.checkNotNullExpressionValue(findViewById2, "cvItem1.findViewById(R.id.iv_task_preview)");
         this.previewView1 = (AppCompatImageView) findViewById2;
         View findViewById3 = cardView.findViewById(R.id.iv_finished_label);
         Intrinsics.checkNotNullExpressionValue(findViewById3, "cvItem1.findViewById(R.id.iv_finished_label)");
         this.finishedLabelView1 = (AppCompatImageView) findViewById3;
         View findViewById4 = cardView.findViewById(R.id.iv_collect);
         Intrinsics.checkNotNullExpressionValue(findViewById4, "cvItem1.findViewById(R.id.iv_collect)");
         this.collectView1 = (AppCompatImageView) findViewById4;

         View itemView3 = itemView.findViewById(R.id.cv_task_2);
         Intrinsics.checkNotNullExpressionValue(itemView3, "itemView.findViewById(R.id.cv_task_2)");
         CardView cvItem2 = (CardView) itemView3;
         View cardView2 = cvItem2;
         View findViewById5 = cardView2.findViewById(R.id.animation_view);
         Intrinsics.checkNotNullExpressionValue(findViewById5, "cvItem2.findViewById(R.id.animation_view)");
         this.animationView2 = (ItemLoadingView) findViewById5;
         View findViewById6 = cardView2.findViewById(R.id.iv_task_preview);
         Intrinsics.checkNotNullExpressionValue(findViewById6, "cvItem2.findViewById(R.id.iv_task_preview)");
         this.previewView2 = (AppCompatImageView) findViewById6;
         View findViewById7 = cardView2.findViewById(R.id.iv_finished_label);
         Intrinsics.checkNotNullExpressionValue(findViewById7, "cvItem2.findViewById(R.id.iv_finished_label)");
         this.finishedLabelView2 = (AppCompatImageView) findViewById7;
         View findViewById8 = cardView2.findViewById(R.id.iv_collect);
         Intrinsics.checkNotNullExpressionValue(findViewById8, "cvItem2.findViewById(R.id.iv_collect)");
         this.collectView2 = (AppCompatImageView) findViewById8;

         View itemView4 = itemView.findViewById(R.id.cv_task_3);
         Intrinsics.checkNotNullExpressionValue(itemView4, "itemView.findViewById(R.id.cv_task_3)");
         CardView cvItem3 = (CardView) itemView4;
         View cardView3 = cvItem3;
         View findViewById9 = cardView3.findViewById(R.id.animation_view);
         Intrinsics.checkNotNullExpressionValue(findViewById9, "cvItem3.findViewById(R.id.animation_view)");
         this.animationView3 = (ItemLoadingView) findViewById9;
         View findViewById10 = cardView3.findViewById(R.id.iv_task_preview);
         Intrinsics.checkNotNullExpressionValue(findViewById10, "cvItem3.findViewById(R.id.iv_task_preview)");
         this.previewView3 = (AppCompatImageView) findViewById10;
         View findViewById11 = cardView3.findViewById(R.id.iv_finished_label);
         Intrinsics.checkNotNullExpressionValue(findViewById11, "cvItem3.findViewById(R.id.iv_finished_label)");
         this.finishedLabelView3 = (AppCompatImageView) findViewById11;
         View findViewById12 = cardView3.findViewById(R.id.iv_collect);
         Intrinsics.checkNotNullExpressionValue(findViewById12, "cvItem3.findViewById(R.id.iv_collect)");
         this.collectView3 = (AppCompatImageView) findViewById12;

         View itemView5 = itemView.findViewById(R.id.cv_task_4);
         Intrinsics.checkNotNullExpressionValue(itemView5, "itemView.findViewById(R.id.cv_task_4)");
         CardView cvItem4 = (CardView) itemView5;
         View cardView4 = cvItem4;
         View findViewById13 = cardView4.findViewById(R.id.animation_view);
         Intrinsics.checkNotNullExpressionValue(findViewById13, "cvItem4.findViewById(R.id.animation_view)");
         this.animationView4 = (ItemLoadingView) findViewById13;
         View findViewById14 = cardView4.findViewById(R.id.iv_task_preview);
         Intrinsics.checkNotNullExpressionValue(findViewById14, "cvItem4.findViewById(R.id.iv_task_preview)");
         this.previewView4 = (AppCompatImageView) findViewById14;
         View findViewById15 = cardView4.findViewById(R.id.iv_finished_label);
         Intrinsics.checkNotNullExpressionValue(findViewById15, "cvItem4.findViewById(R.id.iv_finished_label)");
         this.finishedLabelView4 = (AppCompatImageView) findViewById15;
         View findViewById16 = cardView4.findViewById(R.id.iv_collect);
         Intrinsics.checkNotNullExpressionValue(findViewById16, "cvItem4.findViewById(R.id.iv_collect)");
         this.collectView4 = (AppCompatImageView) findViewById16;
         this.listener = listener;
      }

      @Override
      public final void bindTasks(@NotNull List<PaintingTaskBrief> taskBriefs) {
         Intrinsics.checkNotNullParameter(taskBriefs, "taskBriefs");
         super.bindTasks(taskBriefs);
         if (!taskBriefs.isEmpty()) {
            PaintingTaskBrief brief = taskBriefs.get(0);
            bindPreview(brief, this.previewView1, this.animationView1);
            this.previewView1.setOnClickListener(new DailyCardClickListener(20, this, brief));
            this.finishedLabelView1.setVisibility(brief.getExecuteStatus() == ExecuteStatus.Done ? 0 : 8);
            CollectButtonBinder.bindCollect(this.collectView1, taskBriefs.get(0), this.listener, this.tagType);
         }
         if (taskBriefs.size() > 1) {
            PaintingTaskBrief brief2 = taskBriefs.get(1);
            bindPreview(brief2, this.previewView2, this.animationView2);
            this.previewView2.setOnClickListener(new DailyCardClickListener(15, this, brief2));
            this.finishedLabelView2.setVisibility(brief2.getExecuteStatus() == ExecuteStatus.Done ? 0 : 8);
            CollectButtonBinder.bindCollect(this.collectView2, taskBriefs.get(1), this.listener, this.tagType);
         }
         if (taskBriefs.size() > 2) {
            PaintingTaskBrief brief3 = taskBriefs.get(2);
            bindPreview(brief3, this.previewView3, this.animationView3);
            this.previewView3.setOnClickListener(new DailyCardClickListener(22, this, brief3));
            this.finishedLabelView3.setVisibility(brief3.getExecuteStatus() == ExecuteStatus.Done ? 0 : 8);
            CollectButtonBinder.bindCollect(this.collectView3, taskBriefs.get(2), this.listener, this.tagType);
         }
         // The fourth slot needs at least four briefs; a list of 4 binds all slots, while a list
         // of 3 leaves slot 4 unbound.
         if (taskBriefs.size() > 3) {
            PaintingTaskBrief brief4 = taskBriefs.get(3);
            bindPreview(brief4, this.previewView4, this.animationView4);
            this.previewView4.setOnClickListener(new DailyCardClickListener(18, this, brief4));
            this.finishedLabelView4.setVisibility(brief4.getExecuteStatus() == ExecuteStatus.Done ? 0 : 8);
            CollectButtonBinder.bindCollect(this.collectView4, taskBriefs.get(3), this.listener, this.tagType);
         }
      }
   }

   /**
    * Binds the collect toggle shown on each task preview slot of every card type.
    */
   public static final class CollectButtonBinder {
      /**
       * A Done task hides the button and returns early; otherwise the button is shown, its icon
       * picked from isCollect (0 means inactive, any other value active), and a fresh touch
       * listener carrying the brief, listener and tag replaces any earlier one.
       */
      @SuppressLint("ClickableViewAccessibility")
      public static void bindCollect(@NotNull AppCompatImageView ivCollect, @NotNull PaintingTaskBrief item, @Nullable DailyItemListener listener, int tagType) {
         Intrinsics.checkNotNullParameter(ivCollect, "ivCollect");
         Intrinsics.checkNotNullParameter(item, "item");
         if (item.getExecuteStatus() == ExecuteStatus.Done) {
            ivCollect.setVisibility(8);
            return;
         }
         ivCollect.setVisibility(0);
         if (item.isCollect() == 0) {
            ivCollect.setImageResource(R.drawable.ic_collect_inactivated);
         } else {
            ivCollect.setImageResource(R.drawable.ic_collect_activated);
         }
         ivCollect.setVisibility(0);
         ivCollect.setOnTouchListener(new CollectClickListener2(ivCollect, item, listener, tagType));
      }
   }

   /**
    * The base class gets only diffCallback here; lists themselves go to the differ field.
    */
   public DailyListAdapter(@NotNull FragmentActivity activity) {
      super(diffCallback);
      this.context = activity;
      this.items = new ArrayList<>();
      this.lastModifiedById = new LinkedHashMap<>();
      // Registers a listener on this adapter's own differ that passes the previous and new list to
      // the adapter's two-argument onCurrentListChanged each time a submitted list takes effect.
      differ.addPagedListListener((previousList, currentList) -> onCurrentListChanged(previousList, currentList));
   }

   /**
    * Goes to this adapter's differ and never to super, so the base class's own differ receives no
    * list; reads must go through getItem, getCurrentList and getItemCount here.
    */
   @Override
   public final void submitList(@Nullable PagedList<DailyItem> pagedList) {
      differ.submitList(pagedList);
   }

   /**
    * Takes a paged index, not an adapter position, so callers subtract one for the header.
    * AsyncPagedListDiffer.getItem also asks the PagedList to load around that index and returns
    * null for a placeholder that has not loaded yet.
    */
   @Override
   protected final DailyItem getItem(int position) {
      return differ.getItem(position);
   }

   /**
    * Reports the differ's list, which is null until a list has been submitted.
    */
   @Override
   public final PagedList<DailyItem> getCurrentList() {
      return differ.getCurrentList();
   }

   @Override
   public final int getItemCount() {
      // The header occupies adapter position 0, so the count is the paged size plus one and every
      // paged index is the adapter position minus one. Any change to this offset must also change
      // getItemViewType, onBindViewHolder and the notifyItemChanged call in onCurrentListChanged.
      // The differ's callback shifts its change notices by the same one row.
      return differ.getItemCount() + 1;
   }

   /**
    * Position 0 is the header type -1. Other rows use the item's own layout number, and a
    * not-yet-loaded placeholder reports 0, which onCreateViewHolder maps to the one-slot layout.
    */
   @Override
   public final int getItemViewType(int position) {
      if (position == 0) {
         return -1;
      }
      DailyItem item = getItem(position - 1);
      return item != null ? item.getLayout() : 0;
   }

   /**
    * Keeps items in step with the new list and decides which rows to redraw. A size change or an
    * empty list rebuilds the cache and redraws everything; with the same size, a row is redrawn
    * when its item no longer equals the cached one or when any of its tasks' local preview file
    * times differs from the value stored for that task id.
    */
   @Override // androidx.paging.PagedListAdapter
   public final void onCurrentListChanged(@NotNull PagedList<DailyItem> pagedList) {
      Intrinsics.checkNotNullParameter(pagedList, "pagedList");
      super.onCurrentListChanged(pagedList);
      // For example, a cache of 3 items and a new list of 5 takes this branch, and so does any
      // empty list. This branch does not write lastModifiedById.
      if (pagedList.size() != this.items.size() || pagedList.isEmpty()) {
         this.items.clear();
         for (DailyItem dailyItem : pagedList) {
            ArrayList<DailyItem> arrayList = this.items;
            Intrinsics.checkNotNullExpressionValue(dailyItem, "dailyItem");
            arrayList.add(dailyItem);
         }
         notifyDataSetChanged();
         return;
      }
      // A set, so a row with several changed tasks is notified once; insertion order keeps the
      // notices in ascending row order.
      LinkedHashSet<Integer> changedIndex = new LinkedHashSet<>();
      int checkedIndex = 0;
      for (DailyItem dailyItem2 : pagedList) {
         int count_checkedIndex = checkedIndex + 1;
         // The index counts rows in iteration order; a negative value would mean it wrapped past
         // Integer.MAX_VALUE, and the Kotlin helper throws instead of reading a wrong row.
         if (checkedIndex < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }
         DailyItem cachedItem = dailyItem2;
         DailyItem item = this.items.get(checkedIndex);
         // Equality uses the item's equals; only rows that compare equal go on to the file-time
         // check, since an unequal row is redrawn anyway.
         if (!Intrinsics.areEqual(cachedItem, item)) {
            changedIndex.add(Integer.valueOf(checkedIndex));
         } else {
            for (PaintingTaskBrief task : cachedItem.getTaskList()) {
               try {
                  String previewPath = findPreviewPath(task);
                  // A task with no local preview or contour file counts as time 0;
                  // File.lastModified also returns 0 when the file is missing or its time cannot
                  // be read.
                  long lastModified = previewPath != null ? new File(previewPath).lastModified() : 0;
                  Long lastModifiedValue = (Long) this.lastModifiedById.get(task.getId());
                  // A task id with no stored value marks its row changed, so the first same-size
                  // pass after the map is empty marks each row whose tasks have not been seen. The
                  // new time is stored at once; e.g. stored 1000 and file now 2000 in row 2 stores
                  // 2000 and notifies adapter position 3.
                  if (lastModifiedValue == null || lastModifiedValue.longValue() != lastModified) {
                     this.lastModifiedById.put(task.getId(), Long.valueOf(lastModified));
                     changedIndex.add(Integer.valueOf(checkedIndex));
                  }
               } catch (SecurityException e) {
                  // File access was refused: the row is redrawn anyway and nothing is stored, so
                  // the same task is checked again on the next pass.
                  AppLog.warning("hg0", FileUtils.newStringBuilder("SecurityException ").append(e.getMessage()).toString());
                  changedIndex.add(Integer.valueOf(checkedIndex));
               }
            }
         }
         ArrayList<DailyItem> arrayList2 = this.items;
         Intrinsics.checkNotNullExpressionValue(cachedItem, "dailyItem");
         // The newest instance replaces the cached one even when equal, so the next pass compares
         // against this list.
         arrayList2.set(checkedIndex, cachedItem);
         checkedIndex = count_checkedIndex;
      }
      for (int changedPosition : changedIndex) {
         AppLog.debug("hg0", "notifyItemChanged " + changedPosition);
         // Adding one turns the paged index back into an adapter position below the header.
         notifyItemChanged(changedPosition + 1);
      }
   }

   // For changed check
   public final String findPreviewPath(PaintingTaskBrief item) {
      // Returns the saved preview file's path if it exists, otherwise the contour image's path if
      // it exists, otherwise null; this mirrors the local-file choice in
      // DailyItemViewHolder.bindPreview, so the tracked time is that of the file the row would
      // load.
      PaintingTask.Companion companion = PaintingTask.Companion;
      String preview = companion.getPreviewPath(this.context, item.getId());
      String contour = companion.getContourImagePath(this.context, item.getId());
      String path = null;
      if (!TextUtils.isEmpty(preview) && FileUtils.exists(preview)) {
         path = preview;
      } else if (!TextUtils.isEmpty(contour) && FileUtils.exists(contour)) {
         path = contour;
      }
      if (path != null) {
         return path;
      }
      return null;
   }

   /**
    * Binds a card row; the header row is skipped, as are null items from unloaded placeholders and
    * any holder that is not a DailyItemViewHolder.
    */
   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      if (getItemViewType(position) == -1) {
         return;
      }
      DailyItem item = getItem(position - 1);
      if (item == null) {
         return;
      }
      DailyItemViewHolder holder = null;
      if (viewHolder instanceof DailyItemViewHolder) {
         holder = (DailyItemViewHolder) viewHolder;
      }
      if (holder == null) {
         return;
      }
      DailyItemViewHolder itemViewHolder = holder;
      // getBrief fills the title and getDescription the subtitle; each value is checked for null
      // first, and a null stops the bind with an exception.
      String description = item.getBrief();
      Intrinsics.checkNotNullParameter(description, "title");
      itemViewHolder.titleView.setText(description);
      String description2 = item.getDescription();
      Intrinsics.checkNotNullParameter(description2, "subtitle");
      itemViewHolder.subtitleView.setText(description2);
      // The tag picks both the badge image and the title colour in the two switches below.
      int tag = item.getTag();
      int tagId = 0;
      int i = 1;
      switch (tag) {
         case 1:
            i = R.drawable.daily_tag_bonus;
            break;
         case 2:
            i = R.drawable.daily_tag_new;
            break;
         case 3:
            i = R.drawable.daily_tag_vip;
            break;
         case 4:
            i = R.drawable.daily_tag_popular;
            break;
         default:
            i = 0;
      }
      // Only tags 1 to 4 set an image; any other tag, including 0, clears the image view.
      if (i != 0) {
         itemViewHolder.tagImageView.setImageResource(i);
      } else {
         itemViewHolder.tagImageView.setImageDrawable(null);
      }
      switch (tag) {
         case 1:
            tagId = R.color.daily_bonus_title_text_color;
            break;
         case 2:
            tagId = R.color.daily_new_title_text_color;
            break;
         case 3:
            tagId = R.color.daily_vip_title_text_color;
            break;
         case 4:
            tagId = R.color.daily_popular_title_text_color;
            break;
      }
      // Colour follows the same tag rule: tags outside 1 to 4 restore the layout's title colour.
      if (tagId != 0) {
         itemViewHolder.titleView.setTextColor(ContextCompat.getColor(itemViewHolder.itemView.getContext(), tagId));
      } else {
         itemViewHolder.titleView.setTextColor(itemViewHolder.defaultTitleColors);
      }
      // Stored before bindTasks runs, because the collect buttons read tagType during that call.
      itemViewHolder.tagType = tag;
      int itemTotal = item.getItemTotal();
      // Counts above one are shown through the daily_pics format string, so 5 gives that string
      // formatted with 5 in the default locale; 0 or 1 blanks the text and uses 4, View.INVISIBLE,
      // which keeps the view's space in the layout.
      if (itemTotal > 1) {
         AppCompatTextView countView = itemViewHolder.itemCountView;
         String string = countView.getResources().getString(R.string.daily_pics);
         Intrinsics.checkNotNullExpressionValue(string, "tvListSize.resources.get\u2026ring(R.string.daily_pics)");
         String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(itemTotal)}, 1));
         Intrinsics.checkNotNullExpressionValue(format, "format(...)");
         countView.setText(format);
         itemViewHolder.itemCountView.setVisibility(0);
      } else {
         itemViewHolder.itemCountView.setText("");
         itemViewHolder.itemCountView.setVisibility(4);
      }
      // The subclass binds as many preview slots as its layout has and the list provides.
      itemViewHolder.bindTasks(item.getTaskList());
      // A new listener per bind captures this row's item, so callbacks from a recycled holder
      // report the item it currently shows; it looks up the adapter's listener only when called.
      itemViewHolder.taskListener = new DailyItemViewHolder.TaskItemListener() {
         @Override
         public void onTaskSelected(@NotNull PaintingTaskBrief taskBrief) {
            Intrinsics.checkNotNullParameter(taskBrief, "taskBrief");
            DailyListAdapter.DailyItemListener dailyItemListener = DailyListAdapter.this.listener;
            if (dailyItemListener != null) {
               dailyItemListener.onTaskClick(taskBrief, item);
            }
         }

         @Override
         public void onBackgroundClick() {
            DailyListAdapter.DailyItemListener dailyItemListener = DailyListAdapter.this.listener;
            if (dailyItemListener != null) {
               dailyItemListener.onDailyItemClick(item);
            }
         }
      };
   }

   @Override // androidx.recyclerview.widget.RecyclerView.Adapter
   @NotNull
   public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // -1 inflates the header; 1 to 4 inflate the card layout and holder of the same number, each
      // given the listener as it is now.
      switch (viewType) {
         case -1:
            View inflateView = UtilsKt.inflateView(this.context, R.layout.layout_daily_fragment_header, parent, false, "from(context).inflate(R.\u2026nt_header, parent, false)");
            return new HeaderViewHolder(inflateView);
         case 1:
            View inflateView2 = UtilsKt.inflateView(this.context, R.layout.layout_daily_list_item_type_1, parent, false, "from(context).inflate(R.\u2026em_type_1, parent, false)");
            return new Type1ViewHolder(inflateView2, this.listener);
         case 2:
            View inflateView3 = UtilsKt.inflateView(this.context, R.layout.layout_daily_list_item_type_2, parent, false, "from(context).inflate(R.\u2026em_type_2, parent, false)");
            return new Type2ViewHolder(inflateView3, this.listener);
         case 3:
            View inflateView4 = UtilsKt.inflateView(this.context, R.layout.layout_daily_list_item_type_3, parent, false, "from(context).inflate(R.\u2026em_type_3, parent, false)");
            return new Type3ViewHolder(inflateView4, this.listener);
         case 4:
            View inflateView5 = UtilsKt.inflateView(this.context, R.layout.layout_daily_list_item_type_4, parent, false, "from(context).inflate(R.\u2026em_type_4, parent, false)");
            return new Type4ViewHolder(inflateView5, this.listener);
         // Any other view type, including the 0 that getItemViewType gives a placeholder, uses the
         // one-slot layout.
         default:
            View inflateView6 = UtilsKt.inflateView(this.context, R.layout.layout_daily_list_item_type_1, parent, false, "from(context).inflate(R.\u2026em_type_1, parent, false)");
            return new Type1ViewHolder(inflateView6, this.listener);
      }
   }
}
