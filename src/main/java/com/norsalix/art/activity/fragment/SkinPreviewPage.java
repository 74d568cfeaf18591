/*
 * Adapts a list of EventItem values for a RecyclerView in one of two row styles, fixed at
 * construction. The card row shows a title, start date and banner; the theme row shows the same
 * plus a description. The list starts empty and is replaced by assigning items. Nothing here calls
 * a notify method, so the code that assigns items must notify the adapter. Binding fills the text,
 * shows the row's loading view and starts a Glide banner load whose listener receives the holder,
 * then sets a click handler carrying the bound item.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixvonix.lib.ClickHandler2;
import com.ixvonix.lib.ContextUtils;
import kotlin.collections.CollectionsKt;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.view.ItemLoadingView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SkinPreviewPage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Chooses the layout and holder for every row; getItemViewType is not overridden, so the
   * viewType argument is ignored.
   */
  public final boolean cardStyle;
  @NotNull
  public final Context context;
  /**
   * Read with getOrNull during binding, so a position past its end is skipped rather than
   * throwing.
   */
  @NotNull
  public List<EventItem> items;
  @Nullable
  public OnEventItemClickListener listener;

  public interface OnEventItemClickListener {
    void onItemClick(@NotNull EventItem item);
  }

  public SkinPreviewPage(@NotNull FragmentActivity activity, boolean cardStyle) {
    this.context = activity;
    this.cardStyle = cardStyle;
    // Kotlin's shared empty list: getItemCount is 0 until a real list is assigned, and it must be
    // replaced rather than added to.
    this.items = EmptyList.INSTANCE;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // true builds a card row with a ThumbnailHolder; false builds a theme row with a
    // PreviewHolder.
    if (cardStyle) {
      LayoutInflater from = LayoutInflater.from(this.context);
      int layout = R.layout.layout_card_event_list_item;
      boolean attachToRoot = false;
      String descriptor = "from(context).inflate(R.…list_item, parent, false)";
      ViewGroup root = parent;
      // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
      // layout parameters.
      View view = (from).inflate(layout, root, attachToRoot);
      Intrinsics.checkNotNullExpressionValue(view, descriptor);
      return new ThumbnailHolder(this.context, view);
    } else {
      LayoutInflater from = LayoutInflater.from(this.context);
      int layout = R.layout.layout_event_theme_item;
      boolean attachToRoot = false;
      String descriptor = "from(context).inflate(R.…heme_item, parent, false)";
      ViewGroup root = parent;
      View view = (from).inflate(layout, root, attachToRoot);
      Intrinsics.checkNotNullExpressionValue(view, descriptor);
      return new PreviewHolder(this.context, view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
    Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    // A position outside items yields null, and the row is then left unbound, with no new click
    // handler set.
    EventItem item = CollectionsKt.getOrNull(items, pos);
    if (null == item) {
      return;
    }
    if (viewHolder instanceof PreviewHolder) {
      PreviewHolder holder = (PreviewHolder) viewHolder;
      // The loading view is shown before each load; the request listener is given the holder.
      holder.loadingView.setVisibility(View.VISIBLE);
      AppCompatTextView appCompatTextView = holder.title;
      String name = item.getName();
      String defaultText = "";
      // Null text becomes "", so a recycled row never keeps the previous item's name or
      // description.
      if (null == name) {
        name = defaultText;
      }
      appCompatTextView.setText(name);
      AppCompatTextView appCompatTextView2 = holder.description;
      String desc = item.getDescription();
      if (null == desc) {
        desc = defaultText;
      }
      appCompatTextView2.setText(desc);
      holder.time.setText(item.getStartDate());
      Context context = holder.image.getContext();
      // Glide is only called when the image's context is a live activity; otherwise the row keeps
      // its loading view and whatever image it had.
      if (ContextUtils.isActivityAlive(context)) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(holder.image.getContext()).load(item.getBanner());
        requestBuilder.addListener(new PreviewImageListener(holder)).into(holder.image);
      }
    }
    // A separate check, but a holder is only ever one of the two classes, so exactly one branch
    // runs.
    if (viewHolder instanceof ThumbnailHolder) {
      ThumbnailHolder holder = (ThumbnailHolder) viewHolder;
      holder.loadingView.setVisibility(View.VISIBLE);
      AppCompatTextView appCompatTextView3 = holder.title;
      String name = item.getName();
      String defaultText = "";
      if (null == name) {
        name = defaultText;
      }
      appCompatTextView3.setText(name);
      holder.duration.setText(item.getStartDate());
      Context context3 = holder.image.getContext();
      if (ContextUtils.isActivityAlive(context3)) {
        RequestBuilder<Drawable> requestBuilder2 = Glide.with(holder.image.getContext()).load(item.getBanner());
        requestBuilder2.addListener(new HideOnLoadListener(holder)).into(holder.image);
      }
    }
    // Set on every bound row with the item captured at bind time, replacing the listener from any
    // earlier binding of the recycled view.
    viewHolder.itemView.setOnClickListener(new ClickHandler2(17, this, item));
  }

  /**
   * Holds the views of a theme row: image, start-date text, title, description and loading view.
   */
  public static final class PreviewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final AppCompatImageView image;

    @NotNull
    public final AppCompatTextView time;

    @NotNull
    public final AppCompatTextView title;

    @NotNull
    public final AppCompatTextView description;

    @NotNull
    public final ItemLoadingView loadingView;

    /**
     * Each lookup throws NullPointerException if the id is missing from the layout, and
     * ClassCastException if the view has another type.
     */
    public PreviewHolder(@NotNull Context context, @NotNull View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(context, "context");
      View imageView = itemView.findViewById(R.id.iv_image);
      Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.iv_image)");
      image = (AppCompatImageView) imageView;
      View timeView = itemView.findViewById(R.id.tv_time);
      Intrinsics.checkNotNullExpressionValue(timeView, "itemView.findViewById(R.id.tv_time)");
      time = (AppCompatTextView) timeView;
      View titleView = itemView.findViewById(R.id.tv_title);
      Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tv_title)");
      title = (AppCompatTextView) titleView;
      View descView = itemView.findViewById(R.id.tv_description);
      Intrinsics.checkNotNullExpressionValue(descView, "itemView.findViewById(R.id.tv_description)");
      description = (AppCompatTextView) descView;
      View loadingView = itemView.findViewById(R.id.loading);
      Intrinsics.checkNotNullExpressionValue(loadingView, "itemView.findViewById(R.id.loading)");
      this.loadingView = (ItemLoadingView) loadingView;
    }
  }

  /**
   * Holds the views of a card row; onBindViewHolder writes the item's start date into duration.
   */
  public static final class ThumbnailHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final AppCompatImageView image;

    @NotNull
    public final AppCompatTextView title;

    @NotNull
    public final AppCompatTextView duration;

    @NotNull
    public final ItemLoadingView loadingView;

    public ThumbnailHolder(@NotNull Context context, @NotNull View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(context, "context");
      View imageView = itemView.findViewById(R.id.iv_image);
      Intrinsics.checkNotNullExpressionValue(imageView, "itemView.findViewById(R.id.iv_image)");
      image = (AppCompatImageView) imageView;
      View titleView = itemView.findViewById(R.id.tv_title);
      Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tv_title)");
      title = (AppCompatTextView) titleView;
      View durationView = itemView.findViewById(R.id.tv_duration);
      Intrinsics.checkNotNullExpressionValue(durationView, "itemView.findViewById(R.id.tv_duration)");
      duration = (AppCompatTextView) durationView;
      View loadingView = itemView.findViewById(R.id.loading);
      Intrinsics.checkNotNullExpressionValue(loadingView, "itemView.findViewById(R.id.loading)");
      this.loadingView = (ItemLoadingView) loadingView;
    }
  }
}
