package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public final class ErrorMessage extends bb1 {

  /** Constructs a new instance with the given error message. */
  @KeepForSdk
  public ErrorMessage(@NonNull String errorMessage) {
    // The message is handed to bb1 unchanged, and this class adds no state.
    super(errorMessage);
  }
}
