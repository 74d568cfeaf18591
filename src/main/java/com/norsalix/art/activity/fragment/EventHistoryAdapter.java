/*
 * Feeds a RecyclerView with one header row followed by one row per event. Position 0 gets view
 * type -1 and a HeaderViewHolder whose back button is wired at bind time. Every later position p
 * shows events[p - 1] through an ItemViewHolder. The constructor's showProgressLayout becomes each
 * ItemViewHolder's dateMode. That flag chooses between a duration text with an in-progress badge
 * and a box holding only the start date. events starts empty, so the list then shows just the
 * header.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickHandler2;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.LoadingHideListener;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.UtilsKt;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventState;
import com.norsalix.art.view.ItemLoadingView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class EventHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   @Nullable
   public EventClickListener clickListener;
   @NotNull
   public final Context context;
   public final boolean showProgressLayout;
   @NotNull
   public List<EventItem> events;

   public EventHistoryAdapter(@NotNull FragmentActivity context, boolean showProgressLayout) {
      this.context = context;
      this.showProgressLayout = showProgressLayout;
      this.events = EmptyList.INSTANCE;
   }

   @Override
   public final int getItemCount() {
      // One extra row for the header
      return events.size() + 1;
   }

   @Override
   public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      ItemViewHolder itemHolder = null;
      RecyclerView.ViewHolder holder = null;
      // The condition is true exactly when position is 0.
      if ((position == 0 ? -1 : 0) == -1) {
         if (viewHolder instanceof HeaderViewHolder) {
            holder = (HeaderViewHolder) viewHolder;
         }
         if (holder != null) {
            EventClickListener listener = this.clickListener;
            holder.itemView.findViewById(R.id.iv_back).setOnClickListener(new ClickDispatcher(listener, 21));
         }
         return;
      }
      // getOrNull returns null for an index outside the list, so such a row is left unbound rather
      // than throwing.
      EventItem item = (EventItem) CollectionsKt.getOrNull(events, position - 1);
      if (item == null) {
         return;
      }
      // holder and itemHolder are set together, so passing the null check below means itemHolder
      // is usable.
      if (viewHolder instanceof ItemViewHolder) {
         itemHolder = (ItemViewHolder) viewHolder;
         holder = itemHolder;
      }
      if (holder == null) {
         return;
      }
      // The spinner is shown before each load and handed to the LoadingHideListener on the Glide
      // request.
      itemHolder.itemLoadingView.setVisibility(View.VISIBLE);
      TextView title = itemHolder.titleText;
      String name = item.getName();
      // A null name is shown as empty text.
      title.setText(name == null ? "" : name);
      // Formats start and end dates through string_dash_string, in that order.
      itemHolder.durationText.setText(itemHolder.context.getString(R.string.string_dash_string, item.getStartDate(), item.getEndDate()));
      // Glide is started only for a context that ContextUtils.isAlive accepts; otherwise the image
      // is not requested and the spinner stays visible.
      if (ContextUtils.isAlive(itemHolder.imageView.getContext())) {
         Glide.with(itemHolder.imageView.getContext()).load(item.getBanner()).addListener(new LoadingHideListener(itemHolder.itemLoadingView)).into(itemHolder.imageView);
      }
      // Outside date mode, the duration text is shown, the date box is hidden and the badge
      // follows the event state.
      if (!itemHolder.dateMode) {
         itemHolder.durationText.setVisibility(View.VISIBLE);
         itemHolder.dateContainer.setVisibility(View.GONE);
         EventState eventState = item.getEventState();
         switch (eventState) {
            case IN_PROGRESS:
               itemHolder.inProgressText.setVisibility(View.VISIBLE);
               break;
            case NOT_START:
            case END:
               itemHolder.inProgressText.setVisibility(View.GONE);
               break;
            // Any other state leaves the badge with whatever visibility the recycled view last
            // had.
            default:
               break;
         }
      } else {
         // In date mode, the duration text and badge are hidden and only the start date is shown.
         itemHolder.durationText.setVisibility(View.GONE);
         itemHolder.dateContainer.setVisibility(View.VISIBLE);
         itemHolder.inProgressText.setVisibility(View.GONE);
         itemHolder.dateText.setText(item.getStartDate());
      }
      // The click handler holds both this adapter and the bound item, so each bind installs a
      // fresh handler for the current item.
      holder.itemView.setOnClickListener(new ClickHandler2(9, this, item));
   }

   @Override
   @NotNull
   public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // -1 matches the type that getItemViewType returns for position 0.
      if (viewType == -1) {
         Context inflaterContext;
         return new HeaderViewHolder(inflaterContext = this.context,
                 UtilsKt.inflateView(inflaterContext, R.layout.layout_card_event_history_list_header, parent, false,
                 "from(context).inflate(R.\u2026st_header, parent, false)"));
      }
      Context inflaterContext;
      return new ItemViewHolder(inflaterContext = this.context,
              UtilsKt.inflateView(inflaterContext, R.layout.layout_card_event_history_list_item, parent, false,
              "from(context).inflate(R.\u2026list_item, parent, false)"), showProgressLayout);
   }

   @Override
   public final int getItemViewType(int position) {
      // Only position 0 is the header; every other position gets type 0.
      if (position == 0) {
         return -1;
      }
      return 0;
   }

   /**
    * Looks up and casts each child view once, at construction; a missing id makes the null check
    * throw before the holder is used.
    */
   public static final class ItemViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final Context context;
      /**
       * true makes binding show the date box instead of the duration and badge.
       */
      public final boolean dateMode;
      @NotNull
      public final AppCompatImageView imageView;
      @NotNull
      public final AppCompatTextView inProgressText;
      @NotNull
      public final AppCompatTextView titleText;
      @NotNull
      public final AppCompatTextView durationText;
      @NotNull
      public final ItemLoadingView itemLoadingView;
      @NotNull
      public final View dateContainer;
      @NotNull
      public final AppCompatTextView dateText;

      public ItemViewHolder(@NotNull Context context, @NotNull View view, boolean dateMode) {
         super(view);
         Intrinsics.checkNotNullParameter(context, "context");
         this.context = context;
         this.dateMode = dateMode;
         View imageLayout = view.findViewById(R.id.iv_image);
         Intrinsics.checkNotNullExpressionValue(imageLayout, "itemView.findViewById(R.id.iv_image)");
         imageView = (AppCompatImageView) imageLayout;
         View inProgressLayout = view.findViewById(R.id.tv_state_in_progress);
         Intrinsics.checkNotNullExpressionValue(inProgressLayout, "itemView.findViewById(R.id.tv_state_in_progress)");
         inProgressText = (AppCompatTextView) inProgressLayout;
         View titleLayout = view.findViewById(R.id.tv_title);
         Intrinsics.checkNotNullExpressionValue(titleLayout, "itemView.findViewById(R.id.tv_title)");
         titleText = (AppCompatTextView) titleLayout;
         View durationLayout = view.findViewById(R.id.tv_duration);
         Intrinsics.checkNotNullExpressionValue(durationLayout, "itemView.findViewById(R.id.tv_duration)");
         durationText = (AppCompatTextView) durationLayout;
         View loadingLayout = view.findViewById(R.id.loading);
         Intrinsics.checkNotNullExpressionValue(loadingLayout, "itemView.findViewById(R.id.loading)");
         itemLoadingView = (ItemLoadingView) loadingLayout;
         View dateLayout = view.findViewById(R.id.view_theme_date);
         Intrinsics.checkNotNullExpressionValue(dateLayout, "itemView.findViewById(R.id.view_theme_date)");
         dateContainer = dateLayout;
         View dateTextLayout = view.findViewById(R.id.tv_theme_date);
         Intrinsics.checkNotNullExpressionValue(dateTextLayout, "itemView.findViewById(R.id.tv_theme_date)");
         dateText = (AppCompatTextView) dateTextLayout;
      }
   }

   /**
    * Keeps no view references, so the back button is looked up again on every bind.
    */
   public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
      public static final int INITIAL_VALUE;

      static {
         INITIAL_VALUE = 0;
      }

      public HeaderViewHolder(@NotNull Context context, @NotNull View view) {
         super(view);
         Intrinsics.checkNotNullParameter(context, "context");
      }
   }

   public interface EventClickListener {
      void onItemClick(@NotNull EventItem data);

      void onHeaderClick();
   }
}
