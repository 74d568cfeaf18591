/*
 * Walks one XML element with a pull parser, from its start tag to the matching end tag, and checks
 * for coroutine cancellation once on entry. Each direct child named IconClickThrough overwrites
 * the result holder with its content. Each IconClickTracking child with non-null content is
 * appended to the collector. Deeper descendants are stepped over.
 */
package com.ixvonix.lib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.iterateIconClicks(
    xmlPullParser: XmlPullParser,
    resultHolder: Ref.ObjectRef<String?>,
    collector: MutableList<String>
) {
    ensureActive()
    // At document start the parser is moved to the first tag so the start-tag check can pass.
    if (xmlPullParser.isStartDocument()) {
        xmlPullParser.nextTag()
    }
    if (xmlPullParser.isEndDocument()) {
        return
    }
    if (!xmlPullParser.isStartTag()) {
        throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
    }
    val startDepth = xmlPullParser.depth
    // Depth drops below startDepth only after leaving the element, so this bounds the walk even
    // without the early return.
    while (xmlPullParser.depth >= startDepth) {
        // 0: events of the current tag itself, 1: its direct child tags
        val relativeDepth = xmlPullParser.depth - startDepth
        if (relativeDepth == 0) {
            if (!xmlPullParser.isStartTag()) {
                if (xmlPullParser.isText() && !xmlPullParser.text.isNullOrBlank()) {
                    xmlPullParser.text.trim()
                } else if (xmlPullParser.isEndTag()) {
                    return
                }
            }
        } else if (relativeDepth == 1 && xmlPullParser.isStartTag()) {
            when (xmlPullParser.name) {
                "IconClickThrough" -> {
                    // With several IconClickThrough children, the last one read is kept.
                    resultHolder.element = xmlPullParser.getCdataOrText()
                }
                "IconClickTracking" -> {
                    xmlPullParser.getCdataOrText()?.let { clickTracking ->
                        collector.add(clickTracking)
                    }
                }
            }
        }
        // Advances by one event per loop turn, including through skipped nested content.
        xmlPullParser.next()
    }
}
