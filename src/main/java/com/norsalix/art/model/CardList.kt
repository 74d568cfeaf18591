/*
 * Holds a list of Card stored under the key card_list, named the same for Gson and for
 * LoganSquare.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class CardList(
    @SerializedName("card_list")
    @JsonField(name = ["card_list"])
    var cardList: List<Card> = emptyList()
) {}
