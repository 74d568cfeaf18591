/*
 * Wraps a ProgressView as an ad element that needs no resources. load() reports it ready at once,
 * and each update passed to onProgressChanged is forwarded unchanged to the view that getView()
 * returns.
 */
package io.bidmachine.rendering.internal.adform.progress;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.adform.AdElement;
import io.bidmachine.rendering.internal.adform.AdElementListener;
import io.bidmachine.rendering.internal.event.EventTracker;
import io.bidmachine.rendering.internal.repository.ResourceRepository;
import io.bidmachine.rendering.internal.view.ProgressView;
import io.bidmachine.rendering.model.AdElementParams;

public class ProgressAdElement extends AdElement {

    @NonNull
    private final ProgressView progressView;

    public ProgressAdElement(@NonNull Context context,
                             @NonNull ResourceRepository repository,
                             @NonNull AdElementParams params,
                             @NonNull AdElementListener statusCallback,
                             @NonNull EventTracker eventTracker) {
        super(context, repository, params, statusCallback, eventTracker);
        // The view is built eagerly, so getView() never returns null for this element.
        progressView = new ProgressView(context);
    }

    @Nullable
    @Override
    public View getView() {
        return progressView;
    }

    @Override
    public void load() {
        // Nothing to load; the element is ready right away.
        getListener().onElementReady(this);
    }

    @Override
    public void onProgressChanged(long duration, long position, float percentageValue) {
        // Duration, position and percentage are passed through as given; any scaling or clamping
        // is up to the view.
        progressView.setProgress(duration, position, percentageValue);
    }
}
