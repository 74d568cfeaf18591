/*
 * Banner item that cycles the preview images of a list of painting task briefs through one
 * ImageView. A caller fills briefs and imageView; each showNextPreview call moves currentIndex one
 * step round-robin and loads that brief's preview with Glide, skipping Glide's memory cache.
 */
package com.ixvonix.lib;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.norsalix.art.banner.BannerInfo;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class BannerWrapper extends BannerItem {
    public final boolean wallPaper;
    /**
     * Starts at -1, so the first showNextPreview call lands on index 0.
     */
    public int currentIndex;
    @NotNull
    public List<PaintingTaskBrief> briefs;
    @Nullable
    public ImageView imageView;
    @Nullable
    public String label;
    public boolean loaded;
    /** The theme key a type 0 banner shows (its BannerInfo content). */
    @Nullable
    public String content;

    public BannerWrapper(@NotNull BannerInfo bannerInfo) {
        super(bannerInfo);
        this.wallPaper = false;
        this.currentIndex = -1;
        // Starts as Kotlin's empty list, so showNextPreview does nothing until a caller assigns
        // briefs.
        this.briefs = (List) EmptyList.INSTANCE;
    }

    public final void showNextPreview(@NotNull Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (!this.briefs.isEmpty()) {
            // With 3 briefs the index runs 0, 1, 2, 0. The index advances even when the image
            // cannot be loaded below.
            int index = (this.currentIndex + 1) % this.briefs.size();
            this.currentIndex = index;
            PaintingTaskBrief task = this.briefs.get(index);
            ImageView target = this.imageView;
            if (target != null) {
                FragmentActivity fragmentActivity = fragment.getActivity();
                // Loads only while the fragment has a live activity, because Glide.with rejects a
                // destroyed activity.
                if (fragmentActivity != null && ContextUtils.isActivityAlive(fragmentActivity)) {
                    Glide
                            .with(fragmentActivity)
                            .load(task.getPreview(this.wallPaper, true))
                            .skipMemoryCache(true)
                            .into(target);
                }
            }
        }
    }
}
