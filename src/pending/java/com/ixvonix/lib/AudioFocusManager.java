/*
 * Manages audio focus for a player. updateAudioFocus turns playWhenReady and the playback state
 * into a play command (1 or -1), requesting or abandoning focus through AudioManager as needed. On
 * API 26 and up it uses one cached AudioFocusRequest; below that it uses the listener with a
 * stream type. Focus changes arrive through FocusChangeListener and are posted to eventHandler.
 * setFocusState records the state and, when the ducking multiplier changes, sends the player's
 * scaled volume to its renderers. The listener is cast to PlayerImpl.AudioFocusCallback wherever
 * it is used.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class AudioFocusManager {
  private static final int NO_AUDIO_FOCUS = 0;
  private static final int PLAYER_COMMAND_DO_NOT_PLAY = -1;
  private static final int PLAYER_COMMAND_PLAY_WHEN_READY = 1;
  /**
   * Compared with the result of requestAudioFocus, where AudioManager reports a granted request as
   * 1.
   */
  private static final int AUDIO_FOCUS_STATE_HAVE_FOCUS = 1;
  /**
   * Applied only while focusState is 3; every other state uses 1.0.
   */
  private static final float VOLUME_MULTIPLIER_DUCK = 0.2F;
  private static final float VOLUME_MULTIPLIER_DEFAULT = 1.0F;

  public final FocusChangeListener focusChangeListener;
  public final AudioManager audioManager;
  @Nullable public PlaybackAttributes attributes;
  @Nullable public FocusListener listener;
  /**
   * Passed as the requested gain. updateAudioFocus requests focus only when this is 1, and
   * resetAudioAttributes sets it back to 0.
   */
  public int focusGain;
  public AudioFocusRequest focusRequest;
  public int focusState;
  public float volumeMultiplier = VOLUME_MULTIPLIER_DEFAULT;

  public interface FocusListener {}

  public AudioFocusManager(Context context, Handler eventHandler, PlayerImpl.AudioFocusCallback listener) {
    // "audio" is the AudioManager service name. requireNonNull throws at construction if the
    // service is unavailable.
    this.audioManager = Objects.requireNonNull((AudioManager) context.getApplicationContext().getSystemService("audio"));
    this.listener = listener;
    this.focusChangeListener = new FocusChangeListener(eventHandler);
    this.focusState = NO_AUDIO_FOCUS;
  }

  public int updateAudioFocus(boolean playWhenReady, int playbackState) {
    // With playbackState 1, or any gain other than 1, focus is released and the command mirrors
    // playWhenReady directly: true gives 1, false gives -1.
    if (playbackState == 1 || this.focusGain != 1) {
      abandonFocus();
      return playWhenReady ? PLAYER_COMMAND_PLAY_WHEN_READY : PLAYER_COMMAND_DO_NOT_PLAY;
    } else if (playWhenReady) {
      // If focus is already held, play proceeds without a new request. Otherwise it plays only if
      // the request is granted.
      return this.focusState == AUDIO_FOCUS_STATE_HAVE_FOCUS ? PLAYER_COMMAND_PLAY_WHEN_READY : requestFocus() == AUDIO_FOCUS_STATE_HAVE_FOCUS ? PLAYER_COMMAND_PLAY_WHEN_READY : PLAYER_COMMAND_DO_NOT_PLAY;
    } else {
      return PLAYER_COMMAND_DO_NOT_PLAY;
    }
  }

  public void resetAudioAttributes() {
    // Acts only when attributes are set. It clears them and zeroes the gain, so later
    // updateAudioFocus calls take the abandon branch.
    if (!MediaUtil.areEqual(this.attributes, null)) {
      this.attributes = null;
      this.focusGain = NO_AUDIO_FOCUS;
    }
  }

  private int requestFocus() {
    int result;
    if (this.focusState == AUDIO_FOCUS_STATE_HAVE_FOCUS) {
      return PLAYER_COMMAND_PLAY_WHEN_READY;
    }

    if (MediaUtil.SDK_INT >= 26) {
      if (this.focusRequest == null) {
        // The request is built only once and then reused. attributes must be set before the first
        // request, because toPlatform is called on it here and its usage is read on the older API
        // path.
        AudioFocusRequest.Builder focusRequestBuilder = this.focusRequest == null ? new AudioFocusRequest.Builder(this.focusGain) : new AudioFocusRequest.Builder(this.focusRequest);
        boolean willPauseWhenDucked = this.attributes != null && this.attributes.contentType == 1;
        this.focusRequest = focusRequestBuilder.setAudioAttributes(this.attributes.toPlatform().audioAttributes).setWillPauseWhenDucked(willPauseWhenDucked).setOnAudioFocusChangeListener(this.focusChangeListener).build();
      }
      result = this.audioManager.requestAudioFocus(this.focusRequest);
    } else {
      result = this.audioManager.requestAudioFocus(this.focusChangeListener, MediaUtil.getStreamType(this.attributes.usage), this.focusGain);
    }
    // Any result other than 1 leaves the state at NO_AUDIO_FOCUS.
    if (result == AUDIO_FOCUS_STATE_HAVE_FOCUS) {
      setFocusState(AUDIO_FOCUS_STATE_HAVE_FOCUS);
    } else {
      setFocusState(NO_AUDIO_FOCUS);
    }
    // Maps the system result to a player command: a result of 1 gives 1, and any other result
    // gives -1.
    return result == AUDIO_FOCUS_STATE_HAVE_FOCUS ? PLAYER_COMMAND_PLAY_WHEN_READY : PLAYER_COMMAND_DO_NOT_PLAY;
  }

  public void abandonFocus() {
    // With no focus held there is nothing to release, so repeated calls do nothing.
    if (this.focusState == NO_AUDIO_FOCUS) {
      return;
    }
    if (MediaUtil.SDK_INT >= 26) {
      if (this.focusRequest != null) {
        SystemHelpers.abandonAudioFocusRequest(this.audioManager, this.focusRequest);
      }
    } else {
      this.audioManager.abandonAudioFocus(this.focusChangeListener);
    }
    setFocusState(NO_AUDIO_FOCUS);
  }

  public void updatePlayerState(final int focusChange) {
    if (this.listener != null) {
      final PlayerImpl.AudioFocusCallback callback = (PlayerImpl.AudioFocusCallback) this.listener;
      final boolean playWhenReady = callback.player.getPlayWhenReady();
      // The third argument is 2 when playback is wanted and focusChange is not 1, and 1 otherwise.
      // For example, playWhenReady true with focusChange -1 gives 2.
      callback.player.updatePlayWhenReady(
          playWhenReady, focusChange, playWhenReady && focusChange != PLAYER_COMMAND_PLAY_WHEN_READY ? 2 : PLAYER_COMMAND_PLAY_WHEN_READY
      );
    }
  }

  public void setFocusState(final int state) {
    // An unchanged state returns early, so volume messages go out only on transitions.
    if (this.focusState == state) {
      return;
    }

    this.focusState = state;
    final float volumeMultiplier;
    // For example, moving to state 3 with a player volume of 0.5 sends 0.5 × 0.2 = 0.1. Leaving
    // state 3 restores the full 0.5.
    if (this.focusState == 3) {
      volumeMultiplier = VOLUME_MULTIPLIER_DUCK;
    } else {
      volumeMultiplier = VOLUME_MULTIPLIER_DEFAULT;
    }

    if (this.volumeMultiplier != volumeMultiplier) {
      this.volumeMultiplier = volumeMultiplier;
      if (this.listener != null) {
        final PlayerImpl.AudioFocusCallback listener = (PlayerImpl.AudioFocusCallback) this.listener;
        // Sends renderer message 1, 2 with the player's volume scaled by the multiplier read from
        // the player's audioFocusManager.
        listener.player.sendRendererMessage(1, 2, listener.player.volume * listener.player.audioFocusManager.volumeMultiplier);
      }
    }
  }

  public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final Handler handler;

    public FocusChangeListener(final Handler handler) {
      this.handler = handler;
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
      // Does no work on the calling thread: the change is wrapped in a DeferredAction of kind 2
      // and posted to the handler.
      this.handler.post(new DeferredAction(this, focusChange, 2));
    }

  }

}
