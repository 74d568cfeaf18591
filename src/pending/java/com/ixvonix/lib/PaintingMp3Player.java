/*
 * Streams one URL through a looping MediaPlayer, keeps audio focus in step with playback and
 * reports each state change to an optional PlayerListener. play builds a fresh player and prepares
 * it asynchronously, while pause and resume act on the existing player. stop halts the player,
 * releases it on a coroutine and clears the field, so the next resume starts over with play. The
 * playing flag is the shared state: resume does nothing while it is true, and pause and stop
 * always clear it. System focus changes arrive in onAudioFocusChange and are mapped onto pause and
 * resume.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.PaintingTaskActivity$Mp3PlayerListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PaintingMp3Player implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Set to true by play before preparation starts and by resume before starting the player, so
     * it can be true while the player is still preparing.
     */
    public boolean playing;

    @Nullable
    public MediaPlayer player;

    @Nullable
    public final String url;

    @Nullable
    public final PlayerListener listener;

    @Nullable
    public AudioFocusHelper focusHelper;

    public PaintingMp3Player(Activity activity, String url, PaintingTaskActivity$Mp3PlayerListener listener) {
        this.url = url;
        this.listener = listener;
        focusHelper = new AudioFocusHelper(activity, this);
    }

    public final void abandonFocus() {
        AudioFocusHelper focusHelper = this.focusHelper;
        if (focusHelper != null) {
            // From API 26, focus is given up with the stored AudioFocusRequest. It is held as
            // Object and cast only after an instanceof test, so a null or other object makes the
            // call a no-op. Older versions give up focus by listener instead.
            if (Build.VERSION.SDK_INT >= 26) {
                Object request = focusHelper.request;
                AudioFocusRequest audioFocusRequest = request instanceof AudioFocusRequest ? (AudioFocusRequest) request : null;
                if (audioFocusRequest != null) {
                    AudioManager audioManager = focusHelper.audioManager;
                    if (audioManager != null) {
                        SystemHelpers.abandonAudioFocus(audioManager, audioFocusRequest);
                    }
                }
            } else {
                AudioManager audioManager = focusHelper.audioManager;
                if (audioManager != null) {
                    audioManager.abandonAudioFocus(focusHelper.listener);
                }
            }

        }
    }

    public final void pause() {
        Logger2.debug(PaintingMp3Player.TAG, "pause");

        // MediaPlayer.pause throws IllegalStateException when the player is in a state that cannot
        // pause. The catch then falls back to stop, which releases the player; in that case
        // onPause is skipped and onStop is reported instead.
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
            }

            this.abandonFocus();
            PlayerListener playerListener = this.listener;
            if (playerListener != null) {
                playerListener.onPause();
            }
        } catch (IllegalStateException e) {
            StringBuilder message = StringBuilderHelper.of("pause IllegalStateException ");
            message.append(e.getMessage());
            Logger2.debug(TAG, message.toString());
            this.stop();
        }

        this.playing = false;
    }

    public final void play() {
        String tag = PaintingMp3Player.TAG;
        StringBuilder prefix = StringBuilderHelper.of("play ");
        BundleFactory.log(prefix, this.url, tag);
        PlayerListener playerListener = this.listener;
        // onPlay is reported before the URL is checked, so a null or blank URL produces onPlay
        // followed by onStop.
        if (playerListener != null) {
            playerListener.onPlay();
        }

        String source = this.url;
        boolean blank;
        if (source == null || StringsKt.isBlank(source)) {
            blank = true;
        } else {
            blank = false;
        }

        if (!blank) {
            MediaPlayer mediaPlayer;
            this.playing = true;
            // Each call builds a new player set to loop and to use the given audio attributes.
            // prepareAsync returns at once, and its outcome reaches MediaPreparedListener2 or
            // MediaErrorListener.
            mediaPlayer = (new MediaPlayer());
            mediaPlayer.setLooping(true);
            mediaPlayer.setAudioAttributes((new AudioAttributes.Builder()).setContentType(2).setUsage(1).build());
            mediaPlayer.setOnPreparedListener(new MediaPreparedListener2(this));
            mediaPlayer.setOnErrorListener(new MediaErrorListener(this));
            try {
                mediaPlayer.setDataSource(this.url);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                StringBuilder message = StringBuilderHelper.of("play url(");
                message.append(this.url).append(") setDataSource Exception ");
                message.append(e.getMessage());
                Logger2.debug(TAG, message.toString());
                this.stop();
            }

            this.player = mediaPlayer;
        } else {
            this.stop();
        }
    }

    public final void requestFocus() {
        AudioFocusHelper focusHelper = this.focusHelper;
        if (focusHelper != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                Object request = focusHelper.request;
                AudioFocusRequest audioFocusRequest = request instanceof AudioFocusRequest ? (AudioFocusRequest) request : null;
                if (audioFocusRequest != null) {
                    AudioManager audioManager = focusHelper.audioManager;
                    if (audioManager != null) {
                        AndroidCompat.requestAudioFocusCompat(audioManager, audioFocusRequest);
                    }
                }
            } else {
                AudioManager audioManager = focusHelper.audioManager;
                if (audioManager != null) {
                    audioManager.requestAudioFocus(focusHelper.listener, 3, 4);
                }
            }

        }
    }

    public final void resume() {
        // Ignored while playing is true, so a focus gain cannot restart a player that never
        // paused.
        if (!this.playing) {
            Logger2.debug(PaintingMp3Player.TAG, "resume");

            try {
                this.playing = true;
                MediaPlayer mediaPlayer = this.player;
                // With no player, for example after stop, playback is rebuilt from the URL through
                // play. Otherwise the existing player is restarted and focus is requested again.
                if (mediaPlayer == null) {
                    this.play();
                } else {
                    mediaPlayer.start();
                    this.requestFocus();
                    PlayerListener playerListener = this.listener;
                    if (playerListener != null) {
                        playerListener.onResume();
                    }
                }
            } catch (IllegalStateException e) {
                StringBuilder message = StringBuilderHelper.of("resume IllegalStateException ");
                message.append(e.getMessage());
                Logger2.debug(TAG, message.toString());
                this.play();
            }

        }
    }

    public final void stop() {
        Logger2.debug(PaintingMp3Player.TAG, "stop");

        // MediaPlayer.stop throws IllegalStateException in states that cannot stop. The exception
        // is only logged, so the listener call, the release and the cleanup below still run.
        try {
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            StringBuilder message = StringBuilderHelper.of("stop IllegalStateException ");
            message.append(e.getMessage());
            Logger2.debug(TAG, message.toString());
        }

        PlayerListener playerListener = this.listener;
        if (playerListener != null) {
            playerListener.onStop();
        }

        // The player is captured into the job before the field is cleared, so the asynchronous
        // release still has its target.
        MediaPlayer player = this.player;
        if (player != null) {
            // release the player off the caller's thread
            BuildersKt.launch(CoroutineContexts.newScope(CoroutineLauncher.defaultContext()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReleaseMediaPlayerJob(player, null));
        }

        this.abandonFocus();
        this.player = null;
        this.playing = false;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        Logger2.debug(TAG, "onAudioFocusChange focusChange=" + focusChange);
        // Every kind of loss pauses, including the one that would allow ducking. A gain resumes,
        // which does nothing unless playing is false. Other codes are ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
                pause();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                pause();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                pause();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                resume();
                break;
        }

    }

    public static final class Availability {
        /**
         * True only when the application is not yet marked ready and a network connection is
         * reported.
         */
        public static boolean isAvailable() {
            return !PaintingApplication.appReady && NetworkUtils.isNetworkAvailable();
        }
    }

    /**
     * Callbacks for playback state; onPlay, onPause, onResume and onStop are called from this
     * class.
     */
    public interface PlayerListener {
        void onPrepared();

        void onPlay();

        void onPause();

        void onResume();

        void onStop();
    }

    @NotNull
    public static final String TAG = PaintingMp3Player.class.getSimpleName();

}
