/*
 * Reads and writes PushMsgItem under the LoganSquare JsonMapper contract. parse requires the
 * stream to begin an object, then walks its fields and hands each value to parseField. serialize
 * adds the object braces only when writeStartAndEnd is true.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

public class `PushMsgItem$$JsonObjectMapper` : JsonMapper<PushMsgItem>() {
  override public fun parse(jsonParser: JsonParser): PushMsgItem? {
    val instance = PushMsgItem()
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken()
    }
    // Input that is not an object is skipped whole and gives null.
    if (jsonParser.getCurrentToken() !== JsonToken.START_OBJECT) {
      jsonParser.skipChildren()
      return null
    }
    // After each field, skipChildren steps past any nested value left unread, so the next token is
    // a field name or the closing brace.
    while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
      val fieldName = jsonParser.getCurrentName()
      jsonParser.nextToken()
      parseField(instance, fieldName, jsonParser)
      jsonParser.skipChildren()
    }
    return instance
  }

  override public fun parseField(
    instance: PushMsgItem,
    fieldName: String?,
    jsonParser: JsonParser,
  ) {
  }

  override public fun serialize(
    `object`: PushMsgItem,
    jsonGenerator: JsonGenerator,
    writeStartAndEnd: Boolean,
  ) {
    // With false, the caller has already opened the enclosing object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject()
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject()
    }
  }
}
