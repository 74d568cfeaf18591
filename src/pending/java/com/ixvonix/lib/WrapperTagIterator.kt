/*
 * Reads one VAST Wrapper element from an XML pull parser into holders and lists that the caller
 * supplies. It stores the followAdditionalWrappers attribute and the AdSystem, VASTAdTagURI,
 * Impression, Error and Creatives children. Nothing is cleared first, so results are added to
 * whatever the lists already hold.
 */
package com.ixvonix.lib

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.n
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class WrapperTagIterator(
    private val parser: XmlPullParser,
    private val followWrappersHolder: ParserState<Boolean?>,
    private val vastTagUriHolder: ParserState<String?>,
    private val adSystemHolder: ParserState<String?>,
    private val impressions: MutableList<n>,
    private val errors: MutableList<String>,
    private val creatives: MutableList<BaseCreative>
) {
    // Walks the children of the current Wrapper tag, filling the holders and lists.
    suspend fun iterate(coroutineScope: CoroutineScope) {
        coroutineScope.ensureActive()

        // A fresh parser is first moved to its first tag.
        if (parser.isStartDocument) {
            parser.nextTag()
        }

        if (parser.isEndDocument) {
            return
        }

        if (!parser.isStartTag) {
            throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
        }

        // Depth is measured from the Wrapper tag: 0 is the Wrapper and 1 its direct children, and
        // deeper events are skipped. For example, starting at depth 3, a tag at depth 5 is
        // ignored, and the loop stops once depth falls to 2.
        val initialDepth = parser.depth
        while (parser.depth >= initialDepth) {
            when (val depthFromStart = parser.depth - initialDepth) {
                0 -> when {
                    parser.isStartTag -> followWrappersHolder.value =
                        parser.attributeValue("followAdditionalWrappers")?.toBoolean()
                    parser.isText && !parser.text.isNullOrBlank() -> parser.text.trim()
                    // The Wrapper's own end tag ends parsing and leaves the parser on that tag.
                    parser.isEndTag -> {
                        return
                    }
                }
                1 ->
                    if (parser.isStartTag) {
                        // Unknown child names are ignored, and null impression or error results
                        // are not added.
                        when (parser.name) {
                            "AdSystem" -> adSystemHolder.value = parser.parseAdSystem()
                            "VASTAdTagURI" -> vastTagUriHolder.value = parser.nextValue()
                            "Impression" -> parser.parseImpression()?.let(impressions::add)
                            "Error" -> parser.nextValue()?.let(errors::add)
                            "Creatives" -> creatives += parser.parseCreatives(false)
                        }
                    }
            }

            parser.next()
        }
    }
}
