/*
 * Converts PushItem to and from a streaming JSON parser and generator under the LoganSquare
 * JsonMapper contract. parse checks that the stream starts an object, then walks its fields and
 * hands each value to parseField. serialize writes registration_ids and then time_to_live, adding
 * the object braces only when writeStartAndEnd is set.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper

public class `PushItem$$JsonObjectMapper` : JsonMapper<PushItem>() {
  override public fun parse(jsonParser: JsonParser): PushItem? {
    val instance = PushItem()
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken()
    }
    // Anything other than an object is skipped whole and gives null.
    if (jsonParser.getCurrentToken() !== JsonToken.START_OBJECT) {
      jsonParser.skipChildren()
      return null
    }
    // Each pass starts on a field name and moves to its value. skipChildren then passes any nested
    // value that parseField left unread, so the next token is the next field.
    while (jsonParser.nextToken() !== JsonToken.END_OBJECT) {
      val fieldName = jsonParser.getCurrentName()
      jsonParser.nextToken()
      parseField(instance, fieldName, jsonParser)
      jsonParser.skipChildren()
    }
    return instance
  }

  override public fun parseField(
    instance: PushItem,
    fieldName: String?,
    jsonParser: JsonParser,
  ) {
    if ("registration_ids".equals(fieldName)) {
      // A value that is not an array, such as null, gives an empty list.
      if (jsonParser.getCurrentToken() === JsonToken.START_ARRAY) {
        val values = mutableListOf<String>()
        while (jsonParser.nextToken() !== JsonToken.END_ARRAY) {
          values.add(jsonParser.getValueAsString())
        }
        instance.registrationIds = values
      } else {
        instance.registrationIds = listOf()
      }
    } else if ("time_to_live".equals(fieldName)) {
      instance.timeToLive = jsonParser.getValueAsLong()
    }
  }

  override public fun serialize(
    `object`: PushItem,
    jsonGenerator: JsonGenerator,
    writeStartAndEnd: Boolean,
  ) {
    // With false, the caller has already opened the enclosing object and these fields are written
    // into it.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject()
    }
    val registrationIds = `object`.registrationIds
    if (registrationIds != null) {
      // Opens the "registration_ids" array and iterates over its values
      val iterator = JsonWriteHelper.startArrayField(jsonGenerator, "registration_ids", registrationIds)
      while (iterator.hasNext()) {
        val value = iterator.next() as String?
        if (value != null) {
          jsonGenerator.writeString(value)
        }
      }
      jsonGenerator.writeEndArray()
    }
    jsonGenerator.writeNumberField("time_to_live", `object`.timeToLive)
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject()
    }
  }
}
