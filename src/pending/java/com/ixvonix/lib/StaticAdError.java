/*
 * Lists the error codes for static ad failures and reports each constant's declared name as its
 * error name.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public enum StaticAdError implements ErrorCode {
   STATIC_AD_UNKNOWN_ERROR,
   STATIC_AD_WEBVIEW_DATA_WITH_DEFAULT_BASE_URL_ERROR,
   STATIC_AD_WEBVIEW_RECEIVED_ERROR,
   STATIC_AD_WEBVIEW_RENDER_PROCESS_GONE_ERROR;

   @Override
   @NotNull
   public String getErrorName() {
      // Renaming a constant changes the reported error string.
      return this.name();
   }
}
