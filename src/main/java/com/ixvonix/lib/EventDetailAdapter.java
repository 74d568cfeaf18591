/*
 * Builds an event detail screen as a RecyclerView list with three kinds of rows: a banner header
 * at position 0, one card per Group in items, and a footer image at the last position.
 * onCreateViewHolder picks a layout by view type and applies the adapter's optional URLs and
 * colour strings once per new holder, so those fields must be set before the rows are created.
 * onBindViewHolder fills only the group cards. A card shows either a locked panel with the open
 * date or up to six task slots; it loads their previews through tasks posted to the view, and
 * attaches the gift animation and the click, touch and long-press listeners. Card callbacks pass
 * through a forwarding listener that reads the adapter's listener field at call time, while the
 * banner holder keeps the listener it was given at creation.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.Group;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class EventDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Read on every card callback by the forwarding listener built in onBindViewHolder, so
    * assigning it later still reaches cards that are already bound. The banner holder, however,
    * copies whatever value this has when the header is created.
    */
   @Nullable
   public TaskEventListener listener;
   /**
    * Loaded into the header only when its holder is created. A URL that ends in .gif, compared in
    * lower case, is loaded through Glide as an animated GIF.
    */
   @Nullable
   public String bannerUrl;
   /**
    * This and the three colour strings below are parsed with Color.parseColor when a card holder
    * is created. Null keeps the layout's own colour, and a string that parseColor rejects throws
    * IllegalArgumentException during view creation.
    */
   @Nullable
   public String partTextColor;
   @Nullable
   public String partBackgroundColor;
   @Nullable
   public String titleColor;
   @Nullable
   public String descriptionColor;
   /**
    * Loaded into the footer image only when the footer holder is created.
    */
   @Nullable
   public String footerImageUrl;
   /**
    * Loaded into every new card's gift icon, with GiftLoadListener attached to the request.
    */
   @Nullable
   public String giftImageUrl;
   /**
    * Written into the header text only when the header holder is created. onBindViewHolder never
    * touches the header, so a later change shows only once a new header holder is created.
    */
   public int diamondCount;
   @NotNull
   public final Context context;
   /**
    * Backs the group cards: the group at index i is shown at adapter position i + 1.
    */
   @NotNull
   public final ArrayList<Group> items;
   /** items under the name the event screens fill it by. */
   public final ArrayList<Group> groupList;
   /**
    * Holds adapter positions, not group indexes. A card whose position is in this set gets its
    * gift icon and reward panel hidden and the animator cancelled; any other card starts the
    * animator.
    */
   @NotNull
   public final LinkedHashSet<Integer> animatedPositions;
   /**
    * Handed to the preview loaders and to the touch and long-press listeners. onBindViewHolder
    * adds the slot index (0 to 5) here, not the adapter position, when it starts a load from a
    * local file or shows the blind placeholder.
    */
   @NotNull
   public LinkedHashSet<Integer> enabledPositions;

   /**
    * groupList is the same list object as items, so filling either one fills the rows.
    */
   public EventDetailAdapter(@NotNull Context context) {
      super();
      this.context = context;
      this.items = new ArrayList<>();
      this.groupList = this.items;
      this.animatedPositions = new LinkedHashSet<>();
      this.enabledPositions = new LinkedHashSet<>();
   }

   /**
    * With an empty items list this still returns 2, so only the header and the footer are shown.
    */
   @Override
   public final int getItemCount() {
      this.items.size();
      // header and footer around the groups
      return this.items.size() + 2;
   }

   /**
    * Type 0 is the header, 2 the footer and 1 a group card. With 3 groups the count is 5, so
    * position 0 is the header, 4 the footer and 1 to 3 the cards. With no groups, position 1 is
    * the footer.
    */
   @Override
   public final int getItemViewType(int position) {
      if (position == 0) {
         return 0;
      }
      if (position == this.getItemCount() - 1) {
         return 2;
      }
      return 1;
   }

   /**
    * Header and footer holders are ignored here; their content is set once in onCreateViewHolder.
    */
   @Override
   public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
      if (viewHolder instanceof TaskViewHolder) {
         Group event = null;

         // position - 1 turns an adapter position into an items index. An out-of-range index is
         // caught and the bind returns, leaving whatever the recycled card showed before.
         try {
            event = (Group) this.items.get(position - 1);
         } catch (IndexOutOfBoundsException ignored) {
         }

         if (event == null) {
            return;
         }

         TaskViewHolder holder = (TaskViewHolder) viewHolder;
         LinkedHashSet<Integer> enablePosition = this.enabledPositions;
         TextView tvPart = holder.tvPart;
         // The part number is the adapter position itself, which is the 1-based group number
         // because the header takes position 0. For example, the first group, at position 1, shows
         // part 1.
         tvPart.setText(holder.context.getString(R.string.module_event_detail_part, position));
         holder.tvTitle.setText(event.getName());
         holder.tvDescription.setText(event.getBrief());
         // The current time is divided by 1000 to compare with openTime. For example, an openTime
         // of 5000 counts as open once currentTimeMillis reaches 5,000,000.
         long openTime = event.getOpenTime();
         long currentTimeMillis = System.currentTimeMillis();
         long millisPerSecond = 1000;
         // open time is in seconds
         if (currentTimeMillis / millisPerSecond >= openTime && event.getTaskCount() > 0) {
            holder.clNotOpen.setVisibility(View.GONE);
            holder.clTasksContainer.setVisibility(View.VISIBLE);
            List<PaintingTaskBrief> coloringList = event.getColoringList();
            // When coloringList is null, the slots keep the visibility and content left by an
            // earlier bind.
            if (coloringList != null) {
               int index = 0;
               // Slot i shows brief i, and briefs beyond the sixth are never shown. With 3 briefs,
               // slot 3 is INVISIBLE and slots 4 and 5 are GONE; with 4 briefs, slot 4 is even, so
               // slots 4 and 5 are both GONE.
               for (ConstraintLayout child : holder.taskViews) {
                  int nextIndex = index + 1;
                  if (index >= coloringList.size()) {
                     // the slot right after an odd count keeps its space so the row stays aligned
                     if (index % 2 == 1 && index == coloringList.size()) {
                        child.setVisibility(View.INVISIBLE);
                     } else {
                        child.setVisibility(View.GONE);
                     }
                  } else {
                     child.setVisibility(View.VISIBLE);
                     PaintingTaskBrief coloring = coloringList.get(index);
                     // Views are looked up inside each slot on every bind. ivNew, ivMusic and the
                     // shimmer views are null-checked; the remaining views are used as found.
                     AppCompatImageView ivLoading = (AppCompatImageView) child.findViewById(R.id.animation_view);
                     AppCompatImageView ivPreview = (AppCompatImageView) child.findViewById(R.id.iv_preview);
                     AppCompatImageView ivTag = (AppCompatImageView) child.findViewById(R.id.iv_tag);
                     AppCompatImageView ivDoneLabel = (AppCompatImageView) child.findViewById(R.id.iv_done_label);
                     View ivVideoAd = (AppCompatImageView) child.findViewById(R.id.iv_video_ad);
                     AppCompatImageView ivCollect = (AppCompatImageView) child.findViewById(R.id.iv_collect);
                     View clDiamondContainer = (ConstraintLayout) child.findViewById(R.id.cl_diamond_container);
                     AppCompatTextView tvDiamondCount = (AppCompatTextView) child.findViewById(R.id.tv_diamond_count);
                     AppCompatImageView ivNew = (AppCompatImageView) child.findViewById(R.id.iv_new);
                     View ivMusic = (AppCompatImageView) child.findViewById(R.id.iv_music);
                     ShimmerFrameLayout newShimmerLayout = (ShimmerFrameLayout) child.findViewById(R.id.new_shimmer_layout);
                     AppCompatImageView ivNewTagShimmer = (AppCompatImageView) child.findViewById(R.id.iv_new_tag_shimmer);
                     ivPreview.setClipToOutline(true);
                     ivTag.setClipToOutline(true);
                     if (ivNew != null) {
                        int newVisibility;
                        if (coloring.isNew()) {
                           // Off low-end devices, the shimmer layer copies the ivNew icon's
                           // padding and margins and its drawable, so the shimmer lies exactly
                           // over the icon. On low-end devices the shimmer is hidden and stopped.
                           // In both cases ivNew itself becomes visible.
                           if (!PaintingApplication.isLowEnd) {
                              if (newShimmerLayout != null) {
                                 newShimmerLayout.setVisibility(View.VISIBLE);
                              }

                              if (newShimmerLayout != null) {
                                 newShimmerLayout.setPadding(ivNew.getPaddingLeft(), ivNew.getPaddingTop(), ivNew.getPaddingRight(), ivNew.getPaddingBottom());
                              }

                              ViewGroup.LayoutParams iconLP = ivNew.getLayoutParams();
                              ViewGroup.MarginLayoutParams iconMarginLP;
                              if (iconLP instanceof ViewGroup.MarginLayoutParams) {
                                 iconMarginLP = (ViewGroup.MarginLayoutParams) iconLP;
                              } else {
                                 iconMarginLP = null;
                              }

                              ViewGroup.LayoutParams shimmerParams;
                              if (newShimmerLayout != null) {
                                 shimmerParams = newShimmerLayout.getLayoutParams();
                              } else {
                                 shimmerParams = null;
                              }

                              ViewGroup.MarginLayoutParams shimmerLP;
                              if (shimmerParams instanceof ViewGroup.MarginLayoutParams) {
                                 shimmerLP = (ViewGroup.MarginLayoutParams) shimmerParams;
                              } else {
                                 shimmerLP = null;
                              }

                              // Margins are copied only when both views' layout params are
                              // MarginLayoutParams.
                              if (iconMarginLP != null && shimmerLP != null) {
                                 shimmerLP.setMargins(iconMarginLP.leftMargin, iconMarginLP.topMargin, iconMarginLP.rightMargin, iconMarginLP.bottomMargin);
                                 newShimmerLayout.setLayoutParams(shimmerLP);
                              }

                              if (newShimmerLayout != null) {
                                 newShimmerLayout.startShimmer();
                              }

                              if (ivNewTagShimmer != null) {
                                 ivNewTagShimmer.setVisibility(View.VISIBLE);
                              }

                              if (ivNewTagShimmer != null) {
                                 ivNewTagShimmer.setImageDrawable(ivNew.getDrawable());
                              }
                           } else {
                              if (newShimmerLayout != null) {
                                 newShimmerLayout.setVisibility(View.GONE);
                              }

                              if (newShimmerLayout != null) {
                                 newShimmerLayout.stopShimmer();
                              }

                              if (ivNewTagShimmer != null) {
                                 ivNewTagShimmer.setVisibility(View.GONE);
                              }
                           }

                           newVisibility = View.VISIBLE;
                        } else {
                           newVisibility = View.GONE;
                        }

                        ivNew.setVisibility(newVisibility);
                     }

                     if (ivMusic != null) {
                        ivMusic.setVisibility(coloring.getMusic() != null ? View.VISIBLE : View.GONE);
                     }

                     PaintingTask.Companion companion = PaintingTask.Companion;
                     // Picks the local source: the saved preview if its path is non-empty and
                     // exists, otherwise the contour image under the same test, otherwise null.
                     String path = companion.getPreviewPath(holder.context, coloring.getId());
                     String contourImagePath = companion.getContourImagePath(holder.context, coloring.getId());
                     if (TextUtils.isEmpty(path) || !FileUtils.exists(path)) {
                        if (!TextUtils.isEmpty(contourImagePath) && FileUtils.exists(contourImagePath)) {
                           path = contourImagePath;
                        } else {
                           path = null;
                        }
                     }

                     // There are three ways to fill the preview. A Done task gets its finished
                     // image, using previewFinish or else getPreview(false, true). Otherwise an
                     // existing local file goes to ImageLoadTask. With neither, the card shows the
                     // blind placeholder or loads the remote preview, optionally with a GIF.
                     ExecuteStatus status = coloring.getExecuteStatus();
                     if (status == ExecuteStatus.Done) {
                        String thumb = coloring.getPreviewFinish();
                        if (thumb == null) {
                           thumb = coloring.getPreview(false, true);
                        }

                        holder.loadPreview(ivPreview, ivLoading, thumb, enablePosition);
                     } else if (path != null) {
                        // The per-holder cache stores the file's lastModified for each path. A
                        // load is posted only when the stored value is missing or different, so
                        // rebinding an unchanged file keeps the current image. The timestamp is
                        // recorded even when the context check below stops the post.
                        long pathTime = new File(path).lastModified();
                        Long lastModifiedTime = holder.lastModifiedTimes.get(path);
                        if (lastModifiedTime == null || lastModifiedTime.longValue() != pathTime) {
                           holder.lastModifiedTimes.put(path, pathTime);
                           ivLoading.setVisibility(View.VISIBLE);
                           if (ContextUtils.isAlive(ivPreview.getContext())) {
                              // Posting defers the load until after this bind returns, on the
                              // view's message queue.
                              ivPreview.post(new ImageLoadTask(14, ivPreview, path, ivLoading));
                           }

                           enablePosition.add(index);
                        }
                     } else {
                        if (coloring.isBlind()) {
                           ivPreview.setImageResource(R.drawable.img_blind_preview);
                           ivLoading.setVisibility(View.GONE);
                           enablePosition.add(index);
                        } else {
                           holder.loadPreview(ivPreview, ivLoading, coloring.getPreview(false, true), enablePosition);
                        }

                        // The GIF preview applies only to unfinished tasks with no local file, and
                        // is skipped on low-end devices. The loading view is shown before the task
                        // is posted.
                        if (!PaintingApplication.isLowEnd && coloring.getGifPreview() != null) {
                           String gifPath = coloring.getGifPreview();
                           if (ContextUtils.isAlive(ivPreview.getContext())) {
                              ivLoading.setVisibility(View.VISIBLE);
                              if (gifPath != null) {
                                 ivPreview.post(new GifPreviewTask(ivPreview, gifPath, ivLoading, enablePosition, holder));
                              }
                           }
                        }
                     }

                     // For a Done task with an animation file, this task is queued behind the
                     // preview task posted above through loadPreview, so it starts after that one.
                     String animGif = companion.getAnimGif(holder.context, coloring.getId());
                     if (coloring.getExecuteStatus() == ExecuteStatus.Done && FileUtils.exists(animGif)) {
                        if (ContextUtils.isAlive(ivPreview.getContext())) {
                           ivPreview.post(new AnimatedGifTask(ivLoading, ivPreview, animGif));
                        }
                     }

                     // A Done task always passes 100. Otherwise the label is hidden when the
                     // feature flag asks for it, or else receives the task's percentage;
                     // setDoneProgress then decides whether the label shows.
                     if (coloring.getExecuteStatus() == ExecuteStatus.Done) {
                        TaskViewHolder.setDoneProgress(ivDoneLabel, 100);
                     } else if (FeatureFlags.isDoneLabelHidden()) {
                        ivDoneLabel.setVisibility(View.GONE);
                     } else {
                        TaskViewHolder.setDoneProgress(ivDoneLabel, coloring.getPercentage());
                     }

                     // Maps the subscript to a tag. -8 shows the music mark only when
                     // MusicConfig.isAvailable(), and -1 shows tag_new. Values 2 to 7 and 9 to 11
                     // each have their own drawable, and any other value, such as 0, 1 or 8, hides
                     // the tag. Done tasks never show a tag.
                     if (coloring.getExecuteStatus() != ExecuteStatus.Done) {
                        int subScript = coloring.getSubScript();
                        if (subScript != -8) {
                           if (subScript != -1) {
                              switch (subScript) {
                              case 2:
                                 TaskViewHolder.setTagImage(ivTag, R.drawable.tag_hot);
                                 break;
                              case 3:
                                 TaskViewHolder.setTagImage(ivTag, R.drawable.tag_special);
                                 break;
                              case 4:
                                 TaskViewHolder.setTagImage(ivTag, R.drawable.tag_wallpaper);
                                 break;
                              case 5:
                                 TaskViewHolder.setTagImage(ivTag, R.drawable.tag_featured);
                                 break;
                              case 6:
                                 TaskViewHolder.setTagImage(ivTag, R.drawable.tag_vip);
                                 break;
                              case 7:
                                 TaskViewHolder.setTagImage(ivTag, R.drawable.tag_gift);
                                 break;
                              default:
                                 switch (subScript) {
                                 case 9:
                                    TaskViewHolder.setTagImage(ivTag, R.drawable.tag_animated);
                                    break;
                                 case 10:
                                    TaskViewHolder.setTagImage(ivTag, R.drawable.tag_blend);
                                    break;
                                 case 11:
                                    TaskViewHolder.setTagImage(ivTag, R.drawable.tag_mystery);
                                    break;
                                 default:
                                    TaskViewHolder.setTagImage(ivTag, 0);
                                    break;
                                 }
                                 break;
                              }
                           } else {
                              TaskViewHolder.setTagImage(ivTag, R.drawable.tag_new);
                           }
                        } else {
                           String key = MusicConfig.KEY;
                           TaskViewHolder.setTagImage(ivTag, MusicConfig.isAvailable() ? R.drawable.img_mark_music : 0);
                        }
                     } else {
                        TaskViewHolder.setTagImage(ivTag, 0);
                     }

                     // On these cards the video ad and diamond views are hidden for every brief.
                     // The show event is logged again on every bind, once per visible brief.
                     ivVideoAd.setVisibility(View.GONE);
                     clDiamondContainer.setVisibility(View.GONE);
                     EventLogger.logTaskShow(coloring.getId());
                  }

                  index = nextIndex;
               }
            }
         } else {
            // The open date is read in the device's default time zone and written as
            // year-month-day, with month and day padded to two digits. For example, month index 2
            // becomes "03" and day 7 becomes "07".
            holder.clNotOpen.setVisibility(View.VISIBLE);
            holder.clTasksContainer.setVisibility(View.GONE);
            TextView tvUpdateTime = holder.tvUpdateTimeValue;
            long openTimeSeconds = event.getOpenTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(openTimeSeconds * millisPerSecond);
            String year = String.valueOf(calendar.get(Calendar.YEAR));
            // Calendar.MONTH counts from 0, so 1 is added for display.
            String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
            String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            tvUpdateTime.setText((year.length() == 1 ? "0" + year : year) + "-" + (month.length() == 1 ? "0" + month : month) + "-"
                  + (day.length() == 1 ? "0" + day : day));
         }

         // Stored after the slots are filled; the listener loop below reads the list back from the
         // holder.
         holder.coloringList = event.getColoringList();
         // Used when the custom font flag is off; the title then falls back to the
         // sans-serif-medium system family.
         if (!FeatureFlags.usesCustomFont()) {
            holder.tvTitle.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
         }

         // Checked against the adapter position, the same key animatedPositions is filled with.
         if (!this.animatedPositions.contains(position)) {
            holder.giftAnimator.start();
            holder.ivGift.setVisibility(View.VISIBLE);
            holder.ivGift.setOnClickListener(new EmptyClickListener(holder, 22));
         } else {
            holder.giftAnimator.cancel();
            holder.ivGift.setVisibility(View.GONE);
            holder.clGiftReward.setVisibility(View.GONE);
         }

         // Each method reads EventDetailAdapter.this.listener when it is called. A null listener
         // silently drops the event, and a listener set after binding still receives it.
         TaskEventListener forwardingListener = new TaskEventListener() {
            @Override
            public final void onTaskClick(@NotNull PaintingTaskBrief task) {
               TaskEventListener listener = EventDetailAdapter.this.listener;
               if (listener != null) {
                  listener.onTaskClick(task);
               }
            }

            @Override
            public final void onTaskImageReady(@NotNull int[] color, @NotNull PaintingTaskBrief task, @NotNull Bitmap outBmp,
                  boolean isEraser) {
               TaskEventListener listener = EventDetailAdapter.this.listener;
               if (listener != null) {
                  listener.onTaskImageReady(color, task, outBmp, isEraser);
               }
            }

            @Override
            public final void onBannerClick() {
               TaskEventListener listener = EventDetailAdapter.this.listener;
               if (listener != null) {
                  listener.onBannerClick();
               }
            }

            @Override
            public final void onDiamondAddClick() {
               TaskEventListener listener = EventDetailAdapter.this.listener;
               if (listener != null) {
                  listener.onDiamondAddClick();
               }
            }

            @Override
            public final void onTaskViewClick(@NotNull View v, boolean isCompleteTask) {
               TaskEventListener listener = EventDetailAdapter.this.listener;
               if (listener != null) {
                  listener.onTaskViewClick(v, isCompleteTask);
               }
            }
         };
         // Listeners go onto all six slots, hidden ones included, and each gets its own index into
         // tasks. When tasks is null, no slot listeners and no clNotOpen listener are set on this
         // bind.
         LinkedHashSet<Integer> positions = this.enabledPositions;
         List<PaintingTaskBrief> tasks = holder.coloringList;
         if (tasks != null) {
            int index = 0;
            for (ConstraintLayout taskView : holder.taskViews) {
               int nextIndex = index + 1;
               taskView.setOnClickListener(new TaskClickListener(forwardingListener, tasks, index, 2));
               holder.clNotOpen.setOnClickListener(new ListenerClickAdapter(forwardingListener, 26));
               // Touch and long-press handlers are attached only while the feature flag allows
               // long press.
               if (!FeatureFlags.isLongPressDisabled()) {
                  taskView.setOnTouchListener(new TaskTouchListener(positions, holder));
                  taskView.setOnLongClickListener(new EventTaskLongClickListener(positions, holder, taskView, forwardingListener, tasks, index));
               }

               index = nextIndex;
            }
         }
      }
   }

   /**
    * The styling fields are applied here, once per created holder. Changing a URL or colour
    * afterwards affects only holders created later, because onBindViewHolder does not reapply
    * them.
    */
   @Override
   @NotNull
   public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      if (viewType != 0) {
         if (viewType != 2) {
            View itemView = LayoutInflater.from(this.context).inflate(R.layout.layout_module_event_detail_item, parent, false);
            TaskViewHolder holder = new TaskViewHolder(this.context, itemView);
            String giftUrl = this.giftImageUrl;
            if (giftUrl != null) {
               LinkedHashSet<Integer> enablePosition = this.enabledPositions;
               if (ContextUtils.isAlive(holder.context)) {
                  // The Glide request is tied to the holder's context, and it starts only while
                  // ContextUtils reports that context alive.
                  Glide.with(holder.context).load(giftUrl).addListener(new GiftLoadListener(enablePosition, holder)).into(holder.ivGift);
               }
            }

            String color = this.partTextColor;
            if (color != null) {
               int parsedColor = Color.parseColor(color);
               holder.tvPart.setTextColor(parsedColor);
            }

            color = this.partBackgroundColor;
            if (color != null) {
               int parsedColor = Color.parseColor(color);
               holder.tvPart.setBackgroundTintList(ColorStateList.valueOf(parsedColor));
            }

            color = this.titleColor;
            if (color != null) {
               int parsedColor = Color.parseColor(color);
               holder.tvTitle.setTextColor(parsedColor);
            }

            color = this.descriptionColor;
            if (color != null) {
               int parsedColor = Color.parseColor(color);
               holder.tvDescription.setTextColor(parsedColor);
            }

            return holder;
         }

         View itemView = LayoutInflater.from(this.context).inflate(R.layout.layout_module_event_detail_item_footer, parent, false);
         FooterViewHolder footer = new FooterViewHolder(this.context, itemView);
         String footerUrl = this.footerImageUrl;
         if (footerUrl != null && ContextUtils.isAlive(footer.context)) {
            Glide.with(footer.context).load(footerUrl).into(footer.ivFooter);
         }

         return footer;
      }

      View itemView = LayoutInflater.from(this.context).inflate(R.layout.layout_module_event_detail_item_header, parent, false);
      BannerViewHolder banner = new BannerViewHolder(itemView, this.context, this.listener);
      String url = this.bannerUrl;
      if (url != null && ContextUtils.isAlive(banner.context)) {
         // Lower-casing is used only for the extension test; the URL itself is loaded unchanged.
         Locale locale = Locale.getDefault();
         String lowerUrl = url.toLowerCase(locale);
         if (StringsKt.endsWith(lowerUrl, ".gif", false)) {
            Glide.with(banner.context).asGif().load(url).into(banner.ivBanner);
         } else {
            Glide.with(banner.context).load(url).into(banner.ivBanner);
         }
      }

      banner.tvDiamondCount.setText(String.valueOf(this.diamondCount));
      return banner;
   }

   /**
    * Holds the footer image view, whose content is loaded once when the holder is created.
    */
   public static final class FooterViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final Context context;
      @NotNull
      public final AppCompatImageView ivFooter;

      public FooterViewHolder(@NotNull Context context, @NotNull View itemView) {
         super(itemView);
         this.context = context;
         this.ivFooter = (AppCompatImageView) itemView.findViewById(R.id.iv_footer);
      }
   }

   /**
    * Holds one group card: the text views, the locked and open panels, the six task slots, a
    * handler and tick task, a per-path file timestamp cache and the gift animator.
    */
   public static final class TaskViewHolder extends RecyclerView.ViewHolder {
      public static final int STABLE;
      @Nullable
      public List<PaintingTaskBrief> coloringList;
      @NotNull
      public final Context context;
      @NotNull
      public final AppCompatTextView tvPart;
      @NotNull
      public final AppCompatTextView tvTitle;
      @NotNull
      public final AppCompatTextView tvDescription;
      @NotNull
      public final AppCompatImageView ivGift;
      @NotNull
      public final ConstraintLayout clGiftReward;
      @NotNull
      public final ConstraintLayout clNotOpen;
      @NotNull
      public final AppCompatTextView tvUpdateTimeValue;
      @NotNull
      public final ConstraintLayout clTasksContainer;
      @NotNull
      public final List<ConstraintLayout> taskViews;
      @NotNull
      public final Handler handler;
      @NotNull
      public final TickRunnable tickRunnable;
      /**
       * Kept per holder, so a recycled card skips a reload only for paths it has itself loaded
       * before.
       */
      @NotNull
      public final LinkedHashMap<String, Long> lastModifiedTimes;
      public final ValueAnimator giftAnimator;

      static {
         STABLE = 0;
      }

      public TaskViewHolder(@NotNull Context context, @NotNull View itemView) {
         super(itemView);
         this.context = context;
         this.tvPart = (AppCompatTextView) itemView.findViewById(R.id.tv_part);
         this.tvTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_title);
         this.tvDescription = (AppCompatTextView) itemView.findViewById(R.id.tv_description);
         this.ivGift = (AppCompatImageView) itemView.findViewById(R.id.iv_gift);
         this.clGiftReward = (ConstraintLayout) itemView.findViewById(R.id.cl_gift_reward);
         this.clNotOpen = (ConstraintLayout) itemView.findViewById(R.id.cl_not_open);
         this.tvUpdateTimeValue = (AppCompatTextView) this.clNotOpen.findViewById(R.id.tv_update_time_value);
         this.clTasksContainer = (ConstraintLayout) itemView.findViewById(R.id.cl_tasks_container);
         // The order here fixes the slot index: cl_task_1 is index 0 and shows the first brief,
         // through cl_task_6 at index 5.
         this.taskViews = CollectionsKt.listOf(new ConstraintLayout[]{(ConstraintLayout) itemView.findViewById(R.id.cl_task_1),
               (ConstraintLayout) itemView.findViewById(R.id.cl_task_2),
               (ConstraintLayout) itemView.findViewById(R.id.cl_task_3),
               (ConstraintLayout) itemView.findViewById(R.id.cl_task_4),
               (ConstraintLayout) itemView.findViewById(R.id.cl_task_5),
               (ConstraintLayout) itemView.findViewById(R.id.cl_task_6)});
         // The no-argument Handler binds to the calling thread's Looper; holders are created in
         // onCreateViewHolder on the UI thread.
         this.handler = new Handler();
         this.tickRunnable = new TickRunnable(this, 16);
         this.lastModifiedTimes = new LinkedHashMap<>();
         // Each start waits 5000 ms, then runs the value from 0 to 1 and back twice over 800 ms.
         ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F, 0.0F, 1.0F, 0.0F);
         animator.addUpdateListener(new ValueUpdateListener(this, 8));
         animator.addListener(new AnimatorEndListener(this, animator));
         animator.setDuration(800L);
         animator.setStartDelay(5000L);
         this.giftAnimator = animator;
      }

      /**
       * A resId of 0 hides the tag; any other value shows it with that drawable.
       */
      public static void setTagImage(AppCompatImageView view, @DrawableRes int resId) {
         if (resId != 0) {
            view.setVisibility(View.VISIBLE);
            view.setImageResource(resId);
         } else {
            view.setVisibility(View.GONE);
         }
      }

      /**
       * A plain image view is shown only at progress 100 or more, so 40 hides it and 100 shows it.
       * A ProgressImageView2 is always shown and given the progress value.
       */
      public static void setDoneProgress(AppCompatImageView view, int progress) {
         if (progress < 100 && !(view instanceof ProgressImageView2)) {
            view.setVisibility(View.GONE);
         } else {
            view.setVisibility(View.VISIBLE);
            ProgressImageView2 progressView;
            if (view instanceof ProgressImageView2) {
               progressView = (ProgressImageView2) view;
            } else {
               progressView = null;
            }

            if (progressView != null) {
               progressView.setProgress(progress);
            }
         }
      }

      /**
       * Shows the loading view first. If the preview's context is no longer alive, nothing is
       * posted and the loading view stays visible.
       */
      public final void loadPreview(AppCompatImageView ivPreview, AppCompatImageView ivLoading, String thumb, LinkedHashSet<Integer> enablePosition) {
         ivLoading.setVisibility(View.VISIBLE);
         if (!ContextUtils.isAlive(ivPreview.getContext())) {
            return;
         }
         ivPreview.post(new PreviewLoadTask(ivPreview, thumb, ivLoading, enablePosition, this));
      }
   }

   /**
    * Header row. The diamond-add button's visibility comes from BooleanConstants.iabDiamond, and
    * the listener is captured once from the adapter at creation.
    */
   public static final class BannerViewHolder extends RecyclerView.ViewHolder {
      public static final int STABLE;
      @NotNull
      public final Context context;
      @Nullable
      public final TaskEventListener listener;
      @NotNull
      public final AppCompatImageView ivBanner;
      @NotNull
      public final AppCompatTextView tvDiamondCount;

      static {
         STABLE = 0;
      }

      public BannerViewHolder(@NotNull View itemView, @NotNull Context context, @Nullable TaskEventListener listener) {
         super(itemView);
         this.context = context;
         this.listener = listener;
         this.ivBanner = (AppCompatImageView) itemView.findViewById(R.id.iv_banner);
         View diamondAddContainer = (ConstraintLayout) itemView.findViewById(R.id.cl_diamond_add_container);
         this.tvDiamondCount = (AppCompatTextView) itemView.findViewById(R.id.tv_diamond_count);
         // The Boolean is unboxed below, so it must be non-null when the header is created.
         Boolean iabDiamond = BooleanConstants.iabDiamond;
         diamondAddContainer.setVisibility(iabDiamond.booleanValue() ? View.VISIBLE : View.GONE);
         diamondAddContainer.setOnClickListener(new EmptyClickListener(this, 23));
      }
   }

   /**
    * Callbacks the hosting screen implements. Group cards reach it through the adapter's
    * forwarding listener, and the header holds its own reference.
    */
   public interface TaskEventListener {
      void onTaskClick(@NotNull PaintingTaskBrief task);

      void onTaskImageReady(@NotNull int[] color, @NotNull PaintingTaskBrief task, @NotNull Bitmap outBmp, boolean isEraser);

      void onBannerClick();

      void onDiamondAddClick();

      void onTaskViewClick(@NotNull View v, boolean isCompleteTask);
   }
}
