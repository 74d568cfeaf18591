package com.norsalix.art.utils

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken

class `FirebaseRemoteConfigManager$AdController$$JsonObjectMapper` :
    JsonMapper<FirebaseRemoteConfigManager.AdController>() {
    override fun parse(jsonParser: JsonParser): FirebaseRemoteConfigManager.AdController? {
        val result = FirebaseRemoteConfigManager.AdController()
        // A fresh parser has no current token, so it is advanced once before checking for an
        // object start.
        if (jsonParser.n() == null) {
            jsonParser.h0()
        }
        // Non-object input is skipped whole and returns null rather than defaults.
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            jsonParser.j0()
            return null
        }
        while (jsonParser.h0() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.i()
            jsonParser.h0()
            parseField(result, fieldName, jsonParser)
            // Skips any remaining children of the value just read, so unknown nested fields are
            // passed over.
            jsonParser.j0()
        }
        return result
    }

    override fun parseField(
        result: FirebaseRemoteConfigManager.AdController,
        fieldName: String,
        jsonParser: JsonParser
    ) {
        // Keys are matched exactly as written in the remote config JSON; unmatched keys leave the
        // defaults.
        if ("freq" == fieldName) {
            result.freq = jsonParser.b0()
        } else if ("repeat" == fieldName) {
            result.repeat = jsonParser.I()
        } else if ("show_at_first_time" == fieldName) {
            result.showAtFirstTime = jsonParser.I()
        }
    }

    override fun serialize(
        obj: FirebaseRemoteConfigManager.AdController,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.b0()
        }
        jsonGenerator.Q(obj.freq, "freq")
        // Boolean fields take the key first, unlike freq, where the value comes first.
        jsonGenerator.i("repeat", obj.repeat)
        jsonGenerator.i("show_at_first_time", obj.showAtFirstTime)
        if (writeStartAndEnd) {
            jsonGenerator.s()
        }
    }
}
