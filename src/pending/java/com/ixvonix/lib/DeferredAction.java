package com.ixvonix.lib;

import android.view.animation.LinearInterpolator;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.view.AutoScrollRecyclerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that performs one of several deferred actions on a target object,
 * selected by {@code kind} and given an int argument.
 */
public final class DeferredAction implements Runnable {
  /** The object the action is performed on. */
  public final Object target;

  /** Kind of deferred work. */
    public final int kind;

    /** Int argument of the action. */
    public final int arg;
  /**
   * Creates a {@link DeferredAction} instance.
   *
   * @param target The object the action is performed on.
   */
  public DeferredAction(Object target, int arg0, int kind) {
    this.kind = kind;
    this.target = target;
    this.arg = arg0;
  }

  @Override
  public void run() {
    // The cast of target depends on kind; a mismatched pair throws ClassCastException.
    switch (this.kind) {
      case 0:
        {
          ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) this.target;
          fontCallback.onFontRetrievalFailed(this.arg);
        }
        break;
      case 1:
        {
          com.applovin.impl.sdk.h.a callback = (com.applovin.impl.sdk.h.a) this.target;
          int index = this.arg;
          com.applovin.impl.sdk.h.b(callback, index);
        }
        break;
      case 2:
        {
            AudioFocusController.FocusChangeListener focusChangeListener = (AudioFocusController.FocusChangeListener) this.target;
            int focusState = this.arg;
            AudioFocusController audioFocusManager = focusChangeListener.this$0;
            // AudioManager values: -3 is a transient loss that may duck, and -2 is a transient
            // loss. -3 sets focus state 3 unless the content type is 1, which pauses like -2.
            if (focusState == -3 || focusState == -2) {
                if (focusState != -2) {
                    PlaybackAudioAttributes audioAttributes = audioFocusManager.audioAttributes;
                    // only speech content is paused instead of ducked
                    if (audioAttributes == null || audioAttributes.contentType != 1) {
                        audioFocusManager.setFocusState(3);
                        break;
                    }
                }
                // Transient loss pauses the player and records focus state 2.
                audioFocusManager.updatePlayerState(0);
                audioFocusManager.setFocusState(2);
                break;
            } else if (focusState != -1) {
                // Any value other than -3, -2, -1 and 1 is only logged, including the transient
                // gain codes 2 to 4.
                if (focusState != 1) {
                    DebugLog.log("AudioFocusManager", "Unknown focus change type: " + focusState);
                    break;
                } else {
                    // Focus state 1 is recorded before the player resumes.
                    audioFocusManager.setFocusState(1);
                    audioFocusManager.updatePlayerState(1);
                    break;
                }
            } else {
                // Permanent loss (-1) sets player state -1 and gives up focus.
                audioFocusManager.updatePlayerState(-1);
                audioFocusManager.abandonFocus();
                break;
            }
        }
      default:
        {
          AutoScrollRecyclerView recyclerView = (AutoScrollRecyclerView) this.target;
          int i = this.arg;
          Intrinsics.checkNotNullParameter(recyclerView, "this$0");
          RecyclerView.Adapter adapter = recyclerView.getAdapter();
          // A missing adapter counts as zero items, so no scroll happens.
          int itemCount = adapter != null ? adapter.getItemCount() : 0;
          if (itemCount > 0) {
            // scrolls one width; a duration of 0 falls back to 4000 ms
            recyclerView.smoothScrollBy(recyclerView.getWidth(), 0, new LinearInterpolator(), i == 0 ? 4000 : i);
          }
        }
        break;
    }
  }
}
