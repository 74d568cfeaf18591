/*
 * Glide request listener tied to one list row holder. When an image is ready, it hides the row's
 * loading view and adds the holder's position to a set shared with the caller. It leaves load
 * failures to Glide.
 */
package com.norsalix.art.view;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class HolderLoadListener implements RequestListener {

  public final SearchResultsAdapter.TaskBriefHolder holder;
  /**
   * This set is shared with the caller and may be null, in which case positions are not recorded.
   */
  public final Set<Integer> loadedPositions;

  public HolderLoadListener(SearchResultsAdapter.TaskBriefHolder holder, Set<Integer> loadedPositions) {
    this.holder = holder;
    this.loadedPositions = loadedPositions;
  }

  @Override
  public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
    ItemLoadingView loadingView = holder.getLoadingView();

    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }

    Set<Integer> loadedPositions = this.loadedPositions;
    if (loadedPositions != null)
      loadedPositions.add(this.holder.getPosition());

    // Returning false lets Glide go on and deliver the resource to the target.
    return false;
  }

  @Override
  public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
    // Returning false lets Glide's usual failure handling reach the target.
    return false;
  }
}
