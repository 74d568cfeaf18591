/*
 * Shows a static image as an ad element. The ImageView is built at construction and given a
 * decoded placeholder bitmap. load() reports the element ready at once and then asks the resource
 * repository for the source bitmap, whose callback swaps it into the same view. A skipped or
 * failed load leaves the placeholder, or an empty view, on screen.
 */
package io.bidmachine.rendering.internal.adform.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.rendering.internal.BitmapUtils;
import io.bidmachine.rendering.internal.adform.AdElement;
import io.bidmachine.rendering.internal.adform.AdElementListener;
import io.bidmachine.rendering.internal.event.EventTracker;
import io.bidmachine.rendering.internal.repository.RepositoryCallback;
import io.bidmachine.rendering.internal.repository.ResourceRepository;
import io.bidmachine.rendering.model.AdElementParams;
import io.bidmachine.rendering.model.Error;

public class ImageAdElement extends AdElement {

    @NonNull
    @VisibleForTesting
    public final ImageView imageView;

    public ImageAdElement(@NonNull Context context,
                          @NonNull ResourceRepository repository,
                          @NonNull AdElementParams params,
                          @NonNull AdElementListener statusCallback,
                          @NonNull EventTracker eventTracker) {
        super(context, repository, params, statusCallback, eventTracker);

        imageView = new ImageView(context);
        // Show the placeholder until the image is loaded.
        Bitmap placeholder = BitmapUtils.decode(params.getPlaceholder());
        // A null result from decoding leaves the view with no bitmap until the source image
        // arrives.
        if (placeholder != null) {
            imageView.setImageBitmap(placeholder);
        }
    }

    @Nullable
    @Override
    public View getView() {
        return imageView;
    }

    /**
     * Reports the element as ready and loads the image that replaces the placeholder.
     */
    @Override
    public void load() {
        // Report readiness before the image is loaded; the placeholder is shown meanwhile.
        getListener().onElementReady(this);

        String imageSrc = getParams().getSource();
        // A null or empty source makes no request, yet the element has already been reported
        // ready, so it keeps its placeholder for good.
        if (!TextUtils.isEmpty(imageSrc)) {
            getRepository().loadImage(getContext(), imageSrc, new BitmapLoadCallback());
        }
    }

    /**
     * The private constructor means only this element creates the callback, which writes into the
     * imageView field of its enclosing instance.
     */
    public final class BitmapLoadCallback implements RepositoryCallback<Bitmap> {

        private BitmapLoadCallback() {
        }

        @Override
        public void onSuccess(@NonNull Bitmap source) {
            // Replaces the placeholder inside the same view, so the object returned by getView()
            // does not change.
            imageView.setImageBitmap(source);
        }

        @Override
        public void onError(@NonNull Error error) {
            // Do nothing. The placeholder stays in place.
        }
    }

}
