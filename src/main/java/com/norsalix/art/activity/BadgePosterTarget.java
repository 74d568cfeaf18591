package com.norsalix.art.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Glide target of a badge event poster: the loaded picture is put into the poster layout, the
 * layout is drawn at the picture's size, and the drawn bitmap goes to onLoaded. A failed load
 * calls onFailed.
 */
public final class BadgePosterTarget extends CustomTarget<Bitmap> {
    public final View posterView;
    public final Function1 onLoaded;
    public final Function0 onFailed;

    public BadgePosterTarget(View posterView, Function1 onLoaded, Function0 onFailed) {
        this.posterView = posterView;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        int width = resource.getWidth();
        int height = resource.getHeight();
        // Only a ViewGroup can take the picture as a child. Any other view is drawn as it is, at
        // the picture's size.
        if (posterView instanceof ViewGroup) {
            ImageView imageView = new ImageView(posterView.getContext());
            // The child is sized to the bitmap exactly, so FIT_XY does not distort it.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(resource);
            ((ViewGroup) posterView).addView(imageView, new ViewGroup.LayoutParams(width, height));
        }
        // The view is not attached to a window, so it has no size until measured and laid out
        // here. Without this it would draw at 0 by 0. A 600×800 picture gives a 600×800 poster.
        posterView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        posterView.layout(0, 0, width, height);
        // A new bitmap, separate from Glide's resource, is what onLoaded receives.
        Bitmap poster = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        posterView.draw(new Canvas(poster));
        onLoaded.invoke(poster);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        onFailed.invoke();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
