/*
 * Consumer that routes each value to a MraidInteractor by mode: mode 0 passes it as a Callback to
 * MraidInteractor.x, and any other mode passes it as a URL string to handleUrlOpen.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class MraidActionConsumer implements Consumer {
  public final int mode;
  public final MraidInteractor target;

  public MraidActionConsumer(MraidInteractor mraidInteractor, int mode) {
    this.mode = mode;
    this.target = mraidInteractor;
  }

  @Override
  public final void accept(Object object) {
    // Each branch casts the value, so a value of the wrong type for the mode throws
    // ClassCastException.
    switch (mode) {
      case 0:
        MraidInteractor.x(this.target, (MraidInteractor.Callback) object);
        return;
      default:
        target.handleUrlOpen((String) object);
        
    }
  }
}
