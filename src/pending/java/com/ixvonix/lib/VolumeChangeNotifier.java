/*
 * Event object that carries a volume and delivers it to each player listener it is invoked on.
 */
package com.ixvonix.lib;

public final class VolumeChangeNotifier
    implements com.ixvonix.lib.ListenerHub.Event {
  public final float volume;

  @Override
  public final void invoke(java.lang.Object target) {
    // Every target passed to `invoke` must be a `PlayerCallbacks.Listener`; any other type fails
    // the cast.
    com.ixvonix.lib.PlayerCallbacks.Listener listener =
        (com.ixvonix.lib.PlayerCallbacks.Listener) target;
    listener.onVolumeChanged(volume);
  }

  /**
   * The volume is fixed when the event is created, so every listener receives the same value.
   */
  public VolumeChangeNotifier(float volume) {
    this.volume = volume;
  }
}
