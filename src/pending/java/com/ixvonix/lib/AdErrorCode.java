/*
 * Enumerates ad load and ad show error codes; each constant's description is simply its own
 * constant name.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public enum AdErrorCode implements ErrorCode {

  // Ad load errors

  AD_LOAD_LIMIT_REACHED,
  AD_LOAD_BID_PARSE_ERROR_ADM_IS_NULL,

  // Ad show errors

  AD_SHOW_ERROR_NOT_LOADED,
  AD_SHOW_ERROR_ALREADY_DISPLAYING;

  @Override
  public @NotNull String getDescription() {
    return name();
  }
    AdErrorCode() {

    }
}
