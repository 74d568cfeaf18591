/*
 * Reads and writes PushList under the LoganSquare JsonMapper contract. parse makes sure the stream
 * is on an object, then walks its fields and passes each value to parseField. serialize adds
 * object braces only when writeStartAndEnd is set.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

public class `PushList$$JsonObjectMapper` : JsonMapper<PushList>() {
  override public fun parse(jsonParser: JsonParser): PushList? {
    val instance = PushList()
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken()
    }
    // A stream that does not start an object is skipped and gives null.
    if (jsonParser.getCurrentToken() !== JsonToken.START_OBJECT) {
      jsonParser.skipChildren()
      return null
    }
    // skipChildren after each field passes over a nested value that was not read, which keeps the
    // loop on field names.
    while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
      val fieldName = jsonParser.getCurrentName()
      jsonParser.nextToken()
      parseField(instance, fieldName, jsonParser)
      jsonParser.skipChildren()
    }
    return instance
  }

  override public fun parseField(
    instance: PushList,
    fieldName: String?,
    jsonParser: JsonParser,
  ) {
  }

  override public fun serialize(
    `object`: PushList,
    jsonGenerator: JsonGenerator,
    writeStartAndEnd: Boolean,
  ) {
    // With false, the output goes inside an object the caller has opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject()
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject()
    }
  }
}
