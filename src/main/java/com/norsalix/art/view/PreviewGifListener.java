package com.norsalix.art.view;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * Same duty as HolderLoadListener for animated images: marks the position loaded, then hides the
 * row's loading indicator.
 */
public final class PreviewGifListener implements RequestListener {

  public final Set<Integer> loadedPositions;
  public final SearchResultsAdapter.TaskBriefHolder holder;


  public PreviewGifListener(SearchResultsAdapter.TaskBriefHolder holder, Set loadedPositions) {
    this.loadedPositions = loadedPositions;
    this.holder = holder;
  }

  @Override
  public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

    Set<Integer> loadedPositions = this.loadedPositions;
    // loadedPositions may be null; the loading indicator is still hidden in that case.
    if (loadedPositions != null)
      loadedPositions.add(this.holder.getPosition());

    ItemLoadingView loadingView = this.holder.getLoadingView();
    if (loadingView != null) {
      loadingView.setVisibility(View.GONE);
    }
    // False keeps Glide's normal handling so the target still receives the drawable.
    return false;
  }

  @Override
  public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
    // On failure nothing is recorded and the loading indicator stays visible; returning false lets
    // Glide go on to its own error handling.
    return false;
  }
}
