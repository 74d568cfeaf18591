/*
 * Builds ad-object params from a header-bidding response by merging its client and server
 * parameter maps into the data map, and always reports itself valid.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.explorestack.protobuf.adcom.Ad;

import io.bidmachine.models.AdObjectParams;
import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

public final class HeaderBiddingAdParams extends AdObjectParams {
   @Override
   public boolean isValid() {
      return true;
   }

   public HeaderBiddingAdParams(@NonNull Ad ad, @NonNull HeaderBiddingAd headerBiddingAd) {
      super(ad);
      this.getData().putAll(headerBiddingAd.getClientParamsMap());
      // Server entries go in after client ones, so a key present in both keeps the server value.
      this.getData().putAll(headerBiddingAd.getServerParamsMap());
   }
}
