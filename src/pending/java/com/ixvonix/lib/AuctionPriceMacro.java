/*
 * Rebuilds a bid response in which the literal ${AUCTION_PRICE} placeholder in each bid's text is
 * substituted with that bid's price, keeping seat and bid order.
 */
package com.ixvonix.lib;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.collections.CollectionsKt;

public final class AuctionPriceMacro {
    /**
     * The backslashes escape the dollar sign and the braces, so the pattern matches the literal
     * text ${AUCTION_PRICE} instead of treating those characters as a regex anchor or quantifier.
     */
    @NotNull
    public static final RegexPattern auctionPricePlaceholder = new RegexPattern("\\$\\{AUCTION_PRICE\\}");

    /** Replaces the auction price macro in each bid's markup and notice url with the bid price. */
    @NotNull
    public static final com.moloco.sdk.internal.ortb.model.d applyAuctionPriceMacros(@NotNull com.moloco.sdk.internal.ortb.model.d bidResponse) {
        Iterable<com.moloco.sdk.internal.ortb.model.p> seatBids = bidResponse.b();
        // The lists are presized to the source size when it is a Collection and to 10 otherwise.
        // New response, seat and bid objects are built instead of changing the inputs.
        ArrayList<com.moloco.sdk.internal.ortb.model.p> newSeatBids =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(seatBids, 10));
        for (com.moloco.sdk.internal.ortb.model.p seatBid : seatBids) {
            Iterable<com.moloco.sdk.internal.ortb.model.b> bids = seatBid.b();
            ArrayList<com.moloco.sdk.internal.ortb.model.b> newBids =
                    new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bids, 10));
            for (com.moloco.sdk.internal.ortb.model.b bid : bids) {
                Float price = bid.g();
                final String oldAdm = bid.a();
                RegexPattern regex = auctionPricePlaceholder;
                // A null price substitutes an empty string; otherwise Float.toString is used, so a
                // price of 2.5 turns "w=${AUCTION_PRICE}" into "w=2.5". A null notice url stays
                // null.
                String priceText = price != null ? price.toString() : "";
                String adm = regex.replace(oldAdm, priceText);
                String nurl = bid.c();
                newBids.add(
                        new com.moloco.sdk.internal.ortb.model.b(
                                adm,
                                price,
                                nurl != null ? regex.replace(nurl, priceText) : null,
                                bid.e()
                        )
                );
            }
            newSeatBids.add(new com.moloco.sdk.internal.ortb.model.p(newBids));
        }
        return new com.moloco.sdk.internal.ortb.model.d(newSeatBids);
    }
}
