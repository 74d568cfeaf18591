/*
 * Shows a countdown timer as an ad form by wrapping a TimerView built in the constructor, which is
 * also the view the form exposes. start parses a millisecond string and runs the timer, while
 * pause, resume and dispose pass straight through to it. When the timer reports that it finished,
 * the form forwards this as onFinished to the event callback.
 */
package io.bidmachine.rendering.internal.adform.countdown;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.Logger;
import io.bidmachine.rendering.internal.adform.AdFormController;
import io.bidmachine.rendering.internal.adform.BaseAdForm;
import io.bidmachine.rendering.internal.event.AdEventDispatcher;
import io.bidmachine.rendering.internal.repository.AdRepository;
import io.bidmachine.rendering.internal.view.TimerView;
import io.bidmachine.rendering.model.AdElementParams;
import io.bidmachine.rendering.utils.Utils;

public class CountdownAdForm extends BaseAdForm {

    @NonNull
    private final TimerView countdownView;

    public CountdownAdForm(@NonNull Context context,
                           @NonNull AdRepository repository,
                           @NonNull AdElementParams elementParams,
                           @NonNull AdFormController adFormController,
                           @NonNull AdEventDispatcher eventDispatcher) {
        super(context, repository, elementParams, adFormController, eventDispatcher);
        this.countdownView = new TimerView(context);
        // The listener is attached at construction, so the finish callback is in place before
        // start can run.
        this.countdownView.setListener(new CountdownListener());
    }

    @Override
    public void start(@Nullable String timeMs) {
        // A null parse result stops the start, so the timer is never started without a time.
        Integer time = Utils.toIntOrNull(timeMs);
        if (time == null) {
            Logger.log("Can't obtain time to start");
            return;
        }
        // The time is set before start, so for "5000" the timer is given 5000 ms and then started.
        countdownView.setTimeMs(time);
        countdownView.start();
    }

    @Override
    public void notifyController() {
        // There is nothing to fetch here, so the form reports itself loaded as soon as it is
        // asked.
        getAdFormController().onAdFormLoaded(this);
    }

    @Override
    public void pause() {
        countdownView.pause();
    }

    @Override
    public void resume() {
        // Resume calls start without setting the time again.
        countdownView.start();
    }

    @Nullable
    @Override
    public View getView() {
        return countdownView;
    }

    @Override
    public void dispose() {
        countdownView.release();
    }

    /**
     * Bridges the timer's finish to the form's event callback.
     */
    public final class CountdownListener implements TimerView.TimerListener {
        @Override
        public void onFinished() {
            getEventCallback().onFinished();
        }
    }

}
