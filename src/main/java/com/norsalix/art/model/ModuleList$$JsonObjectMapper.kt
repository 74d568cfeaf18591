/*
 * Converts ModuleList objects to and from JSON through LoganSquare's streaming mapper contract.
 * parse walks the top-level object key by key and hands each value to parseField. parseField acts
 * only on "module_list" and passes each array element to a shared Module mapper. serialize writes
 * that same key back through JsonWriteHelper and the same Module mapper. The parser must sit on,
 * or just before, the object's opening brace.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator
import java.util.ArrayList

class `ModuleList$$JsonObjectMapper`: JsonMapper<ModuleList>() {
    override fun parse(jsonParser: JsonParser): ModuleList? {
        val instance = ModuleList()
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken()
        }
        // A non-object value, such as an array or JSON null, is skipped whole and yields null
        // rather than an empty ModuleList.
        if (jsonParser.getCurrentToken() !== JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
            val fieldName = jsonParser.getCurrentName()
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // Discards the nested value of any key that parseField ignored, so the next nextToken
            // lands on the following field name.
            jsonParser.skipChildren()
        }
        return instance
    }

    override fun parseField(instance: ModuleList, fieldName: String?, jsonParser: JsonParser) {
        if ("module_list".equals(fieldName)) {
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                val collection = ArrayList<Module>()
                // The Module mapper leaves the parser on each element's last token, so nextToken
                // moves to the next element or to END_ARRAY.
                while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
                    collection.add(MODULE_MAPPER.parse(jsonParser))
                }
                instance.modulesList = collection
            } else {
                // A null or scalar value resets the field to an empty list instead of failing.
                instance.modulesList = listOf()
            }
        }
    }

    override fun serialize(instance: ModuleList, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        val list = instance.modulesList
        if (list != null) {
            for (value in JsonWriteHelper.startArrayField(generator, "module_list", list)) {
                // Null entries are skipped, so they vanish from the output rather than being
                // written as JSON null.
                val module = value as Module?
                if (module != null) {
                    MODULE_MAPPER.serialize(module, generator, true)
                }
            }
            // Closes the module_list array; when the list is null, no key is written at all.
            generator.writeEndArray()
        }
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }

    companion object {
        /**
         * Looked up once and shared by parse and serialize.
         */
        private val MODULE_MAPPER = LoganSquare.mapperFor(Module::class.java)
    }
}
