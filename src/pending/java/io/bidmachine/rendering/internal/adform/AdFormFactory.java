/*
 * Builds the concrete ad form for one ad element, chosen by the element's type. For Video and
 * Mraid elements it also builds a measurer and hands it to the form. Every form receives the same
 * context, repository, params, controller and dispatcher. A type with no case yields null, so
 * callers must check the result. The two measurer helpers follow one pattern: ask the factory for
 * one measurer per MeasurerParams entry, drop the nulls, and wrap the rest in a composite. They
 * return null when there is no factory, the list is missing or empty, or no entry produced a
 * measurer.
 */
package io.bidmachine.rendering.internal.adform;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.rendering.internal.adform.countdown.CountdownAdForm;
import io.bidmachine.rendering.internal.adform.html.HtmlAdForm;
import io.bidmachine.rendering.internal.adform.image.ImageAdElement;
import io.bidmachine.rendering.internal.adform.progress.ProgressAdElement;
import io.bidmachine.rendering.internal.adform.video.VideoAdElement;
import io.bidmachine.rendering.internal.event.AdEventDispatcher;
import io.bidmachine.rendering.internal.repository.AdRepository;
import io.bidmachine.rendering.measurer.CompositeHtmlMeasurer;
import io.bidmachine.rendering.measurer.CompositeVideoMeasurer;
import io.bidmachine.rendering.measurer.HtmlMeasurer;
import io.bidmachine.rendering.measurer.MeasurerFactory;
import io.bidmachine.rendering.measurer.VideoMeasurer;
import io.bidmachine.rendering.model.AdElementParams;
import io.bidmachine.rendering.model.MeasurerParams;

import java.util.ArrayList;
import java.util.List;

public class AdFormFactory {

    @Nullable
    public static BaseAdForm createAdForm(@NonNull Context context,
                                          @NonNull AdRepository repository,
                                          @NonNull AdElementParams elementParams,
                                          @NonNull AdFormController adFormController,
                                          @NonNull AdEventDispatcher eventDispatcher) {
        // Only the five listed element types produce a form; any other value reaches the default
        // branch.
        switch (elementParams.getAdElementType()) {
            case Countdown:
                return new CountdownAdForm(context,
                        repository,
                        elementParams,
                        adFormController,
                        eventDispatcher);
            case Image:
                return new ImageAdElement(context,
                        repository,
                        elementParams,
                        adFormController,
                        eventDispatcher);
            case Progress:
                return new ProgressAdElement(context,
                        repository,
                        elementParams,
                        adFormController,
                        eventDispatcher);
            // The video measurer is built from this element's own factory and params list, and it
            // may be null when nothing was produced.
            case Video:
                return new VideoAdElement(context,
                        repository,
                        elementParams,
                        adFormController,
                        eventDispatcher,
                        createVideoMeasurer(context,
                                elementParams.getMeasurerFactory(),
                                elementParams.getMeasurerParamsList()));
            // Mraid elements are rendered by the HTML form, which takes an HTML measurer built the
            // same way as the video one.
            case Mraid:
                return new HtmlAdForm(context,
                        repository,
                        elementParams,
                        adFormController,
                        eventDispatcher,
                        createHtmlMeasurer(context,
                                elementParams.getMeasurerFactory(),
                                elementParams.getMeasurerParamsList()));
            // Null means this element type has no form, and the caller has to handle it.
            default:
                return null;
        }
    }

    @Nullable
    @VisibleForTesting
    public static HtmlMeasurer createHtmlMeasurer(@NonNull Context context,
                                                  @Nullable MeasurerFactory measurerProvider,
                                                  @Nullable List<MeasurerParams> measurerParamsList) {
        // Stays null unless at least one measurer is actually created.
        HtmlMeasurer compositeHtmlMeasurer = null;
        // A null factory, a null list or an empty list all skip creation and return null.
        if (measurerProvider != null && measurerParamsList != null && !measurerParamsList.isEmpty()) {
            ArrayList<HtmlMeasurer> htmlMeasurers = new ArrayList<>();
            for (MeasurerParams measurerParams : measurerParamsList) {
                // The factory is asked once per entry, using that entry's name and parameters, and
                // it may return null for an entry.
                HtmlMeasurer htmlMeasurer = measurerProvider.createHtmlMeasurer(context,
                        measurerParams.getName(),
                        measurerParams.getParameters());
                // Nulls are skipped, so the composite holds only real measurers; for example,
                // three entries of which the factory accepts two give a composite of two.
                if (htmlMeasurer != null) {
                    htmlMeasurers.add(htmlMeasurer);
                }
            }
            // If no entry produced a measurer, null is returned instead of an empty composite.
            if (!htmlMeasurers.isEmpty()) {
                compositeHtmlMeasurer = new CompositeHtmlMeasurer(htmlMeasurers);
            }
        }
        return compositeHtmlMeasurer;
    }

    @Nullable
    @VisibleForTesting
    public static VideoMeasurer createVideoMeasurer(@NonNull Context context,
                                                    @Nullable MeasurerFactory measurerProvider,
                                                    @Nullable List<MeasurerParams> measurerParamsList) {
        // Mirrors createHtmlMeasurer for video measurers: null unless at least one is created.
        VideoMeasurer videoMeasurer = null;
        if (measurerProvider != null && measurerParamsList != null && !measurerParamsList.isEmpty()) {
            ArrayList<VideoMeasurer> videoMeasurers = new ArrayList<>();
            for (MeasurerParams measurerParams : measurerParamsList) {
                VideoMeasurer result = measurerProvider.createVideoMeasurer(context,
                        measurerParams.getName(),
                        measurerParams.getParameters());
                // Entries the factory returns null for are dropped.
                if (result != null) {
                    videoMeasurers.add(result);
                }
            }
            if (!videoMeasurers.isEmpty()) {
                videoMeasurer = new CompositeVideoMeasurer(videoMeasurers);
            }
        }
        return videoMeasurer;
    }

}
