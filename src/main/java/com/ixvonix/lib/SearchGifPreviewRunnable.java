package com.ixvonix.lib;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norsalix.art.view.PreviewGifListener;
import com.norsalix.art.view.SearchResultsAdapter;

import java.util.Set;

/**
 * Loads a search row's animated (GIF) preview into its preview view once the view is laid out (the
 * search adapter's setPreviewGif). Nothing is loaded when the view's activity is gone.
 */
public final class SearchGifPreviewRunnable implements Runnable {
    public final SearchResultsAdapter.TaskBriefHolder holder;
    public final String url;
    public final Set<Integer> loadedPositions;

    public SearchGifPreviewRunnable(SearchResultsAdapter.TaskBriefHolder holder, String url, Set<Integer> loadedPositions) {
        this.holder = holder;
        this.url = url;
        this.loadedPositions = loadedPositions;
    }

    @Override
    public void run() {
        // The runnable can run after the screen has closed. Glide.with throws for a destroyed
        // activity, so this check must come before the load is built.
        if (!ContextUtils.isActivityAlive(holder.getPreviewView().getContext())) {
            return;
        }
        RequestBuilder load = Glide.with(holder.getPreviewView().getContext()).asGif().load(url)
                .addListener(new PreviewGifListener(holder, loadedPositions));
        // Width is 0 before layout; then no size override is set. Otherwise the decode is capped
        // at a square of at most 512.
        if (holder.getPreviewView().getWidth() > 0) {
            // A 300-wide view decodes at 300 by 300, and a 1080-wide view at 512 by 512.
            int min = Math.min(holder.getPreviewView().getWidth(), 512);
            load = (RequestBuilder) load.override(min, min);
        }
        load.into(holder.getPreviewView());
    }
}
