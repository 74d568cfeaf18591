/*
 * Shows a news entry's banner image in one of two image views in a list row. Wallpaper images use
 * the wide view and all other images use the square view. The base NewsViewHolder binding runs
 * first. Glide then loads the banner into whichever view is visible, and a listener shows the
 * default icon when loading fails and hides it when loading succeeds.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.NewsInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public class NewsBannerViewHolder extends NewsViewHolder {

    @NotNull
    public final AppCompatImageView rectangleBanner;

    @NotNull
    public final AppCompatImageView squareBanner;

    public NewsBannerViewHolder(@NotNull View itemView) {
        super(itemView);
        View rectangleView = itemView.findViewById(R.id.iv_rectangle_banner);
        // Each lookup throws during construction if the row layout lacks the id, so both banner
        // fields are non-null for the whole life of the holder.
        Intrinsics.checkNotNullExpressionValue(rectangleView, "itemView.findViewById(R.id.iv_rectangle_banner)");
        this.rectangleBanner = (AppCompatImageView) rectangleView;
        View squareView = itemView.findViewById(R.id.iv_square_banner);
        Intrinsics.checkNotNullExpressionValue(squareView, "itemView.findViewById(R.id.iv_square_banner)");
        this.squareBanner = (AppCompatImageView) squareView;
    }

    @Override
    public final void bind(@NotNull final NewsInfo newsInfo) {
        super.bind(newsInfo);
        // When the context's activity is no longer alive, no image is loaded and only the base
        // binding is applied.
        if (ActivityUtils.isActivityAlive(this.itemView.getContext())) {
            AppCompatImageView bannerView;
            // Exactly one banner view is visible after this branch, so a recycled row never shows
            // both shapes at once.
            if (newsInfo.isWallpaperImage()) {
                this.rectangleBanner.setVisibility(View.VISIBLE);
                this.squareBanner.setVisibility(View.GONE);
                bannerView = this.rectangleBanner;
            } else {
                this.rectangleBanner.setVisibility(View.GONE);
                this.squareBanner.setVisibility(View.VISIBLE);
                bannerView = this.squareBanner;
            }
            // Both callbacks return false, so Glide still does its normal handling of the target
            // after the default icon is toggled.
            Glide.with(this.itemView.getContext()).load(newsInfo.getBanner()).addListener(new RequestListener<Drawable>() {
                @Override
                public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
                    NewsBannerViewHolder.this.setDefaultIconVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public final boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    NewsBannerViewHolder.this.setDefaultIconVisibility(View.GONE);
                    return false;
                }
            }).into(bannerView);
        }
    }
}
