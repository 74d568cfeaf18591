package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken

/**
 * Mapper for ModuleBannerPreview. It follows the same token walk as the Module mapper.
 */
class `ModuleBannerPreview$$JsonObjectMapper` : JsonMapper<ModuleBannerPreview>() {
    override fun parse(jsonParser: JsonParser): ModuleBannerPreview? {
        val instance = ModuleBannerPreview()
        // Advances onto the first token when the parser has not started yet.
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            // A non-object value is skipped and gives null.
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.i()
            jsonParser.h0()
            parseField(instance, fieldName, jsonParser)
            // Skips values parseField did not consume, so unknown keys are ignored safely.
            jsonParser.j0()
        }
        return instance
    }

    override fun parseField(instance: ModuleBannerPreview, fieldName: String?, jsonParser: JsonParser) {
        when(fieldName) {
            "preview_clean" -> {
                instance.previewClean = jsonParser.d0()
            }
        }
    }

    override fun serialize(
        instance: ModuleBannerPreview,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.b0()
        }

        // A null previewClean is left out of the output rather than written as JSON null.
        if (instance.previewClean != null) {
            jsonGenerator.d0("preview_clean", instance.previewClean)
        }

        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }
}
