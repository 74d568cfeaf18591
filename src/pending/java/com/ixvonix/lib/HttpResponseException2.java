package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/** Thrown with the HTTP response code of a request. */
public final class HttpResponseException2 extends NetworkIoException {

  /** The HTTP response code. */
  public final int responseCode;

  /** The response headers. */
  public final Map<String, List<String>> headers;

  /**
   * The message carries the code, for example "Response code: 404". The headers map is stored as
   * given, not copied.
   */
  public HttpResponseException2(
      int responseCode,
      @Nullable DataSpec2 dataSpec,
      Map headers) {
    super(
        "Response code: " + responseCode,
        dataSpec,
        0x7d4);
    this.responseCode = responseCode;
    this.headers = headers;
  }
}
