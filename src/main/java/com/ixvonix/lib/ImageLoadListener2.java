/*
 * Glide request listener for one painting-task list item. A successful load hides the item's
 * loading view and adds the holder's position to a shared set, if one was given. A failed load
 * changes nothing. Both callbacks return false, so Glide still hands the result or error to the
 * request's target.
 */
package com.ixvonix.lib;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.ItemLoadingView;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class ImageLoadListener2 implements RequestListener {
    public final Set<Integer> loadedPositions;
    public final PaintingTaskListAdapter.PaintingTaskViewHolder holder;

    public ImageLoadListener2(PaintingTaskListAdapter.PaintingTaskViewHolder paintingTaskViewHolder, Set<Integer> set) {
        this.holder = paintingTaskViewHolder;
        this.loadedPositions = set;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @Nullable Target target, boolean z) {
        // Returning false lets Glide go on with its normal failure handling, and the item's
        // loading view stays as it was.
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        // The resource is whatever the preview request loaded (a still image or a GIF); it is
        // not read here.
        android.graphics.drawable.Drawable drawable = (android.graphics.drawable.Drawable) obj;
        ItemLoadingView loadingView = this.holder.getLoadingView();
        if (loadingView != null) {
            // 8 is View.GONE, so the hidden loading view also stops taking layout space.
            loadingView.setVisibility(8);
        }
        Set<Integer> set = this.loadedPositions;
        // With a null set, positions are not recorded and only the loading view is hidden.
        if (set != null) {
            // The holder's position is read when the load completes. A repeat load for the same
            // position adds nothing new, because a Set ignores duplicates.
            set.add(Integer.valueOf(this.holder.getPosition()));
        }
        return false;
    }
}
