package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.d32
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12
import java.io.IOException

/**
 * Reads and writes GifInfo; every field is optional, and a missing key keeps its constructor
 * default.
 */
class `GifInfo$$JsonObjectMapper` : JsonMapper<GifInfo>() {

    @Throws(IOException::class)
    override fun parse(jsonParser: n22): GifInfo? {
        val instance = GifInfo()
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        // Input that does not open with an object is skipped and yields null.
        if (jsonParser.n() != d32.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        // A key this mapper does not know is left unread in parseField and skipped here by j0.
        while (jsonParser.h0() != d32.END_OBJECT) {
            val str: String? = jsonParser.i()
            jsonParser.h0()
            parseField(instance, str, jsonParser)
            jsonParser.j0()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(instance: GifInfo, str: String?, jsonParser: n22) {
        // Keys are matched exactly and case-sensitively; a key that appears twice leaves the later
        // value.
        when (str) {
            "gif" -> instance.gifImg = jsonParser.d0()
            "type" -> instance.gifType = jsonParser.Q()
            "id" -> instance.id = jsonParser.d0()
            "parent_key" -> instance.parentKey = jsonParser.d0()
            "priority" -> instance.priority = jsonParser.Q()
            "reference_key" -> instance.referenceKey = jsonParser.d0()
            "theme" -> instance.theme = gifInfoThemeMapper.parse(jsonParser)
            "title" -> instance.title = jsonParser.d0()
            "url" -> instance.url = jsonParser.d0()
        }
    }

    @Throws(IOException::class)
    override fun serialize(instance: GifInfo, jsonGenerator: x12, writeStartEnd: Boolean) {
        if (writeStartEnd) {
            jsonGenerator.b0()
        }
        // Keys are written in alphabetical order, which is also the order of the branches in
        // parseField.
        if (instance.gifImg != null) {
            jsonGenerator.d0("gif", instance.gifImg)
        }
        // The two numeric fields are always written, including when they are 0.
        jsonGenerator.J(instance.gifType, "type")
        if (instance.id != null) {
            jsonGenerator.d0("id", instance.id)
        }
        // parentKey defaults to null and is then left out of the output, unlike the other strings,
        // which default to empty and are written.
        if (instance.parentKey != null) {
            jsonGenerator.d0("parent_key", instance.parentKey)
        }
        jsonGenerator.J(instance.priority, "priority")
        if (instance.referenceKey != null) {
            jsonGenerator.d0("reference_key", instance.referenceKey)
        }
        if (instance.theme != null) {
            // Writes the field name first; the theme mapper then writes its own braces because
            // writeStartEnd is true.
            jsonGenerator.x("theme")
            gifInfoThemeMapper.serialize(instance.theme, jsonGenerator, true)
        }
        if (instance.title != null) {
            jsonGenerator.d0("title", instance.title)
        }
        if (instance.url != null) {
            jsonGenerator.d0("url", instance.url)
        }
        if (writeStartEnd) {
            jsonGenerator.s()
        }
    }

    companion object {
        private val gifInfoThemeMapper: JsonMapper<GifInfoTheme> = LoganSquare.mapperFor<GifInfoTheme>(GifInfoTheme::class.java)
    }
}
