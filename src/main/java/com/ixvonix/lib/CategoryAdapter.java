/*
 * Binds a list of LibraryTaskData entries to category rows in a RecyclerView, showing each entry's
 * English name as the row title and its preview as the row image. onCreateViewHolder inflates
 * layout_category_item and wraps it in a CategoryViewHolder that shares the adapter's listener.
 * onBindViewHolder then fills that holder from the entry at the same position. A preview value of
 * "Themes" shows a bundled drawable, and any other value is loaded with Glide. The categories list
 * starts empty and is a public mutable field; nothing here notifies the adapter when it changes,
 * so callers that replace or fill it must do that themselves.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.tasklist.LibraryTaskData;
import com.norsalix.art.tasklist.Name;
import com.norsalix.art.view.ItemLoadingView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryAdapter extends RecyclerView.Adapter {
   @NotNull
   public final Context context;
   @NotNull
   public final CategoryAdapter.CategoryClickListener listener;
   @NotNull
   public List<LibraryTaskData> categories;

   /**
    * The listener is kept so every holder made in onCreateViewHolder gets the same one. The list
    * starts empty, so no rows appear until a caller fills categories.
    */
   public CategoryAdapter(@NotNull FragmentActivity context, @NotNull CategoryClickHandler listener) {
      super();
      this.context = context;
      this.listener = listener;
      this.categories = new ArrayList<>();
   }

   @Override
   public final int getItemCount() {
      return this.categories.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast relies on onCreateViewHolder, which only ever creates CategoryViewHolder
      // instances.
      CategoryAdapter.CategoryViewHolder viewHolder = (CategoryAdapter.CategoryViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      Name name = this.categories.get(position).getName();
      String imgPreview = "";
      String title;
      // A missing Name and a Name without English text are treated alike: both give an empty title
      // instead of null.
      if (name == null || (title = name.getEnglish()) == null) {
         title = "";
      }

      // A null preview leaves imgPreview as the empty string set above, so the Themes test and the
      // Glide load below never see null.
      String preview = this.categories.get(position).getImgPreview();
      if (preview != null) {
         imgPreview = preview;
      }

      String key = this.categories.get(position).getKey();
      viewHolder.title.setText(title);
      // The exact text "Themes" picks a local drawable instead of a Glide load. 8 is View.GONE, so
      // the loading view is hidden straight away because no load will run to hide it.
      if (Intrinsics.areEqual(imgPreview, "Themes")) {
         viewHolder.loadingView.setVisibility(8);
         // The drawable is found by name at runtime; if no drawable of that name exists,
         // getIdentifier returns 0.
         int identifier = viewHolder.context.getResources().getIdentifier("ic_categories_themes", "drawable", viewHolder.context.getPackageName());
         viewHolder.preview.setImageResource(identifier);
      } else {
         Glide.with(viewHolder.preview).load(imgPreview).addListener(new HideViewOnLoadListener(viewHolder.loadingView)).into(viewHolder.preview);
      }

      // Only the preview image reacts to clicks, not the whole row. The key goes through
      // String.valueOf, so a null key is passed on as the text "null".
      viewHolder.preview.setOnClickListener(new ClickHandler2(11, viewHolder, String.valueOf(key)));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView attaches the row itself.
      return new CategoryAdapter.CategoryViewHolder(this.context, ViewInflater.inflateView(this.context, R.layout.layout_category_item, parent, false, "from(context).inflate(R.\u2026gory_item, parent, false)"), this.listener);
   }

   public interface CategoryClickListener {
      void onCategoryClick(@NotNull String key, @NotNull String name);
   }

   /**
    * Looks up the title, preview and loading views once per row, so binding needs no repeated
    * findViewById. Each lookup is null-checked, so a layout without tv_part, iv_preview or
    * animation_view fails when the holder is created, not later when it is bound.
    */
   public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE = 0;
      @NotNull
      public final Context context;
      @NotNull
      public final AppCompatTextView title;
      @NotNull
      public final AppCompatImageView preview;
      @NotNull
      public final ItemLoadingView loadingView;
      @NotNull
      public final CategoryAdapter.CategoryClickListener listener;

      public CategoryViewHolder(@NotNull Context context, @NotNull View view, @NotNull CategoryAdapter.CategoryClickListener categoryOnClickListener) {
         super(view);
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(categoryOnClickListener, "categoryOnClickListener");
         this.context = context;
         this.listener = categoryOnClickListener;
         View found = super.itemView.findViewById(R.id.tv_part);
         Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.tv_part)");
         this.title = (AppCompatTextView)found;
         found = super.itemView.findViewById(R.id.iv_preview);
         Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.iv_preview)");
         this.preview = (AppCompatImageView)found;
         found = super.itemView.findViewById(R.id.animation_view);
         Intrinsics.checkNotNullExpressionValue(found, "itemView.findViewById(R.id.animation_view)");
         this.loadingView = (ItemLoadingView)found;
      }
   }
}
