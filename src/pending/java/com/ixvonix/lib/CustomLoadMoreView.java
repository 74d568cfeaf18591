/*
 * Supplies the view for each of the four load-more states, fetched by its id from the holder
 * passed in. The getters share no state, keep nothing between calls and can be called in any
 * order, each returning whatever view the holder has for that id.
 */
package com.ixvonix.lib;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps each load-more state to its view in the holder layout, which must contain all four ids.
 */
public final class CustomLoadMoreView extends LoadMoreViewBase {
   @Override
   @NotNull
   public final View getLoadCompleteView(@NotNull BaseViewHolder holder) {
      // A null holder fails here with an exception, before any lookup is tried.
      Intrinsics.checkNotNullParameter(holder, "holder");
      View view = holder.getView(R.id.load_more_load_complete_view);
      return view;
   }

   @Override
   @NotNull
   public final View getLoadEndView(@NotNull BaseViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      View view = holder.getView(R.id.load_more_load_end_view);
      return view;
   }

   @Override
   @NotNull
   public final View getLoadFailView(@NotNull BaseViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      View view = holder.getView(R.id.load_more_load_fail_view);
      return view;
   }

   @Override
   @NotNull
   public final View getLoadingView(@NotNull BaseViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      View view = holder.getView(R.id.load_more_loading_view);
      return view;
   }
}
