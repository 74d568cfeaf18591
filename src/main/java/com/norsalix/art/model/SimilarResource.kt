/*
 * Holds the hit_list and rec_list of a result, plus a separate resultList that callers read and
 * replace through getList and setList.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class SimilarResource(
    @JsonField(name = ["hit_list"])
    var hitList: List<TagResource> = emptyList(),
    @JsonField(name = ["rec_list"])
    var recList: List<PaintingTaskBrief> = emptyList(),
) {

    /**
     * isEmpty looks only at the two parsed lists; resultList does not count.
     */
    fun isEmpty() = hitList.isEmpty() && recList.isEmpty()

    /**
     * Declared in the body, so it is not a JSON field and takes no part in equals, hashCode or
     * copy.
     */
    var resultList: List<PaintingTaskBrief> = emptyList()

    fun getList(): List<PaintingTaskBrief> {
        return resultList
    }

    fun setList(list: List<PaintingTaskBrief>) {
        this.resultList = list
    }

    override fun toString(): String {
        return "SimilarResource(hitList=$hitList, recList=$recList)"
    }


}
