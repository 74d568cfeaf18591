/*
 * Pairs one adapter with paging fields that callers read and change directly, since all fields but
 * the adapter are public and non-final.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Load-more state for one adapter. Paging starts at page 1 with load-more on.
 */
public final class LoadMoreConfig {
   @NotNull
   public final BaseAdapter<?, ?> adapter;
   public boolean loadMoreEnabled;
   @NotNull
   public CustomLoadMoreView loadMoreStatus;
   @NotNull
   public int page;

   public LoadMoreConfig(@NotNull BaseAdapter<?, ?> baseQuickAdapter) {
      // A null adapter throws here, before any field is set.
      Intrinsics.checkNotNullParameter(baseQuickAdapter, "baseQuickAdapter");
      this.adapter = baseQuickAdapter;
      this.page = 1;
      // Every new config starts with the one shared SimpleLoadMoreView instance.
      this.loadMoreStatus = SimpleLoadMoreView.INSTANCE;
      this.loadMoreEnabled = true;
   }
}
