/*
 * Plays a video ad element. load() checks the source, has a VideoPlayer created through
 * UiUtils.onUiThread and asks the repository for the source as a Uri, which is then set on the
 * player and prepared. Player events return through PlayerListener, which forwards them to the
 * optional VideoMeasurer and the EventTracker and reports readiness, display and failures to the
 * element listener. Host lifecycle calls are posted through UiUtils.onUiThread and do nothing
 * while player is null. destroy() hands player release to the measurer as a callback when a
 * measurer exists.
 */
package io.bidmachine.rendering.internal.adform.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import io.bidmachine.rendering.internal.Logger;
import io.bidmachine.rendering.internal.UiRunnable;
import io.bidmachine.rendering.internal.adform.AdElement;
import io.bidmachine.rendering.internal.adform.AdElementListener;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayerFactory;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayerListener;
import io.bidmachine.rendering.internal.event.EventTracker;
import io.bidmachine.rendering.internal.repository.RepositoryCallback;
import io.bidmachine.rendering.internal.repository.ResourceRepository;
import io.bidmachine.rendering.measurer.VideoMeasurer;
import io.bidmachine.rendering.model.AdElementParams;
import io.bidmachine.rendering.model.Error;
import io.bidmachine.rendering.utils.UiUtils;
import io.bidmachine.rendering.utils.Volume;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoAdElement extends AdElement {

    /**
     * Null until createPlayer succeeds and again after releasePlayer, so every use checks it
     * first; public only for tests.
     */
    @Nullable
    @VisibleForTesting
    public VideoPlayer player;

    /**
     * Optional; every call on it sits behind a null check, so the element also works without
     * measurement.
     */
    @Nullable
    private final VideoMeasurer measurer;

    public VideoAdElement(@NonNull Context context,
                          @NonNull ResourceRepository repository,
                          @NonNull AdElementParams params,
                          @NonNull AdElementListener statusCallback,
                          @NonNull EventTracker eventTracker,
                          @Nullable VideoMeasurer measurer) {
        super(context, repository, params, statusCallback, eventTracker);
        this.measurer = measurer;
    }

    @Override
    public void onClicked() {
        super.onClicked();
        if (measurer != null) {
            measurer.onClicked();
        }
    }

    @Override
    public void destroy() {
        if (measurer != null) {
            // With a measurer, releasing the player is passed as the callback to its destroy call
            // rather than run here directly.
            measurer.destroy(this::onDestroyFallback);
        } else {
            onDestroyFallback();
        }
    }

    @VisibleForTesting
    public void onDestroyFallback() {
        UiUtils.onUiThread(this::releasePlayer);
    }

    @Override
    public void load() {
        String sourceUri = getParams().getSource();
        // An empty source fails the load at once, before any player is created or the repository
        // is asked.
        if (TextUtils.isEmpty(sourceUri)) {
            Error error = new Error("Source is null or empty");
            reportLoadError(error);
            return;
        }

        // Player creation is posted through UiUtils.onUiThread while the repository fetch starts
        // from the calling thread; the fetched Uri is applied later in prepareSource.
        UiUtils.onUiThread(this::createPlayer);

        getRepository().loadVideo(getContext(), sourceUri, new SourceUriCallback());
    }

    @VisibleForTesting
    public final class SourceUriCallback implements RepositoryCallback<Uri> {

        @Override
        public void onSuccess(@NonNull Uri source) {
            UiUtils.onUiThread(() -> prepareSource(source));
        }

        @Override
        public void onError(@NonNull Error error) {
            reportLoadError(error);
        }

        /**
         * If player is null at this point, the source is dropped without a report; a throw from
         * setSource or prepare is logged and turned into a load error.
         */
        private void prepareSource(Uri source) {
            try {
                if (player != null) {
                    player.setSource(source);
                    player.prepare();
                }
            } catch (Throwable error1) {
                Logger.log(error1);
                reportLoadError(Error.create(error1));
            }
        }
    }

    /**
     * A new listener is set on each player that createPlayer builds, so the completion flag starts
     * fresh for every new player.
     */
    @VisibleForTesting
    public final class PlayerListener implements VideoPlayerListener {

        // Ensures that completion is reported only once.
        @NonNull
        private final AtomicBoolean completed = new AtomicBoolean(false);

        @Override
        public void onStarted(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onMediaStarted(player.getDuration(), player.getVolume());
            }
            getEventTracker().trackStart();
        }

        @Override
        public void onLoadError(@NonNull VideoPlayer player, @NonNull Error error) {
            reportLoadError(error);
        }

        @Override
        public void onPlayError(@NonNull VideoPlayer player, @NonNull Error error) {
            // A play error also counts as completion, so the measurer and tracker still get their
            // completion event; the flag in onCompleted stops this from doubling with a normal
            // end.
            reportPlayError(error);
            onCompleted(player);
        }

        @Override
        public void onProgress(@NonNull VideoPlayer player, long progress) {
            getEventTracker().trackProgress(player.getDuration(), progress);
        }

        @Override
        public void onReady(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onViewReady(player.getView());
            }
            // The element is reported ready only once the player signals it, not from load().
            getListener().onElementReady(VideoAdElement.this);
        }

        @Override
        public void onResumed(@NonNull VideoPlayer player) {
            // Every resume counts as the element being shown, so onElementShown fires on each
            // resume, not only the first.
            notifyShown();
            if (measurer != null) {
                measurer.onMediaResumed();
            }
            getEventTracker().trackResume();
        }

        @VisibleForTesting
        public void notifyShown() {
            if (measurer != null) {
                measurer.onShown();
            }
            getListener().onElementShown(VideoAdElement.this);
        }

        @Override
        public void onPaused(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onMediaPaused();
            }
            getEventTracker().trackPause();
        }

        @Override
        public void onMidpoint(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onMediaMidpoint();
            }
            getEventTracker().trackMidpoint();
        }

        @Override
        public void onThirdQuartile(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onMediaThirdQuartile();
            }
            getEventTracker().trackThirdQuartile();
        }

        @Override
        public void onVolumeChanged(@NonNull VideoPlayer player, @Volume float volume) {
            if (measurer != null) {
                measurer.onMediaVolumeChanged(volume);
            }
        }

        @Override
        public void onSkipped(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onMediaSkipped();
            }
            getEventTracker().trackSkip();
        }

        @Override
        public void onFirstQuartile(@NonNull VideoPlayer player) {
            if (measurer != null) {
                measurer.onMediaFirstQuartile();
            }
            getEventTracker().trackFirstQuartile();
        }

        @Override
        public void onMuteChanged(@NonNull VideoPlayer player, boolean isMuted) {
            EventTracker eventTracker = getEventTracker();
            if (isMuted) {
                eventTracker.trackMute();
            } else {
                eventTracker.trackUnmute();
            }
        }

        @Override
        public void onCompleted(@NonNull VideoPlayer player) {
            // compareAndSet succeeds only for the first caller; for example, a play error followed
            // by a normal end produces a single trackComplete.
            if (!completed.compareAndSet(false, true)) {
                return;
            }
            if (measurer != null) {
                measurer.onMediaCompleted();
            }
            getEventTracker().trackComplete();
        }

    }

    /**
     * Being displayed is handled the same way as a frame-ready signal.
     */
    @Override
    public void onDisplayed() {
        onFrameReady();
    }

    @Override
    public void onFrameReady() {
        UiUtils.onUiThread(this::notifyFrameReady);
    }

    @Override
    public void pause() {
        UiUtils.onUiThread(this::pausePlayer);
    }

    @Override
    public void resume() {
        UiUtils.onUiThread(this::startPlayer);
    }

    @Override
    public void onAdStarted() {
        UiUtils.onUiThread(this::notifyAdStarted);
    }

    @Override
    public void onAdStopped() {
        UiUtils.onUiThread(this::notifyAdStopped);
    }

    @Nullable
    @Override
    public View getView() {
        // Returns null before the player exists and after it is released, so callers must cope
        // with a missing view.
        return player == null ? null : player.getView();
    }

    private void createPlayer() {
        try {
            // The "player" custom param is passed to the factory; a throw from the factory,
            // listener setup or measurer is logged and reported as a load failure.
            player = VideoPlayerFactory.create(getContext(), getParams().getCustomParam("player"));
            player.setListener(new PlayerListener());
            if (measurer != null) {
                measurer.onViewCreated(player.getView());
            }
        } catch (Throwable error) {
            Logger.log(error);
            reportLoadError(Error.create(error));
        }
    }

    private void startPlayer() {
        if (player != null) {
            player.play();
        }
    }

    private void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    private void notifyAdStarted() {
        if (player != null) {
            player.onAdStarted();
        }
    }

    private void notifyAdStopped() {
        if (player != null) {
            player.onAdStopped();
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            // Clearing the field turns later lifecycle calls into no-ops and makes getView()
            // return null.
            player = null;
        }
    }

    private void notifyFrameReady() {
        if (player != null) {
            player.onFrameReady();
        }
    }

    /**
     * Load failures go to onElementLoadFailed, while reportPlayError sends playback failures to
     * onElementShowFailed; both tell the measurer first.
     */
    private void reportLoadError(@NonNull Error error) {
        if (measurer != null) {
            measurer.onError(error);
        }
        getListener().onElementLoadFailed(this, error);
    }

    private void reportPlayError(@NonNull Error error) {
        if (measurer != null) {
            measurer.onError(error);
        }
        getListener().onElementShowFailed(this, error);
    }

    @Override
    public void onAddedToContainer(@NonNull ViewGroup container) {
        // The explicit UiRunnable cast fixes the lambda's target type for onUiThread.
        UiUtils.onUiThread((UiRunnable) () -> notifyViewAddedToContainer(container));
    }

    private void notifyViewAddedToContainer(ViewGroup container) {
        // Both must exist: without a measurer there is no one to notify, and without a player
        // there is no view to report.
        if (measurer != null && player != null) {
            measurer.onViewAddedToContainer(player.getView(), container);
        }
    }

}
