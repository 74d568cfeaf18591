/*
 * Ad error in the "GMA" domain. The varargs constructor defaults to ErrorCode.SCAR_NOT_PRESENT
 * with no message. The two factories build not-loaded and missing-query-info errors for a
 * placement.
 */
package com.ixvonix.lib;

public final class GmaAdError extends AdError {
  public GmaAdError(Object... args) {
    super(ErrorCode.SCAR_NOT_PRESENT, null, args);
  }

  public static GmaAdError createAdNotLoadedError(PlacementInfo placementInfo) {
    String format = String.format("Cannot show ad that is not loaded for placement %s", placementInfo.placementId);
    // The formatted message is passed both as the message and as the last format argument, after
    // the placement id and metadata.
    return new GmaAdError(
      ErrorCode.AD_NOT_LOADED_ERROR,
      format,
      placementInfo.placementId,
      placementInfo.metadata,
      format
    );
  }

  public static GmaAdError createMissingQueryInfoError(PlacementInfo placementInfo) {
    String format = String.format(
      "Missing queryInfoMetadata for ad %s",
      placementInfo.placementId
    );
    return new GmaAdError(
      ErrorCode.QUERY_NOT_FOUND_ERROR,
      format,
      placementInfo.placementId,
      placementInfo.metadata,
      format
    );
  }

  public GmaAdError(ErrorCode errorCode, String message, Object... args) {
    super(errorCode, message, args);
  }

  @Override
  public final String getDomain() {
    return "GMA";
  }
}
