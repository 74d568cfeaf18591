/*
 * Wraps a token string and its parsed claims in a TokenResult. When JwtClaimsParser.parse throws
 * zzxy, the error is logged and the claims map is left empty.
 */
package com.ixvonix.lib;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzxy;

import java.util.HashMap;
import java.util.Map;

public final class GetTokenResultFactory {
  public static final Logger logger = new Logger("GetTokenResultFactory");

  public static TokenResult fromToken(String str) {
    Map<String, Object> hashMap;
    try {
      hashMap = JwtClaimsParser.parse(str);
    } catch (zzxy e) {
      logger.e("Error parsing token claims", e, new Object[0]);
      hashMap = new HashMap<>();
    }
    return new TokenResult(str, hashMap);
  }
}
