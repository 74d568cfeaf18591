package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken

public class `PushList$$JsonObjectMapper` : JsonMapper<PushList>() {
  /**
   * Non-object input is skipped and returns null; every field of an object is skipped, so parsing
   * always yields defaults.
   */
  override public fun parse(jsonParser: JsonParser): PushList? {
    val instance = PushList()
    if (jsonParser.n() == null) {
      jsonParser.h0()
    }
    if (jsonParser.n() !== JsonToken.START_OBJECT) {
      jsonParser.j0()
      return null
    }
    while (jsonParser.h0() !== JsonToken.END_OBJECT) {
      val fieldName = jsonParser.i()
      jsonParser.h0()
      parseField(instance, fieldName, jsonParser)
      jsonParser.j0()
    }
    return instance
  }

  override public fun parseField(
    instance: PushList,
    fieldName: String?,
    jsonParser: JsonParser,
  ) {
  }

  /**
   * Writes at most an empty object; no fields are emitted.
   */
  override public fun serialize(
    `object`: PushList,
    jsonGenerator: JsonGenerator,
    writeStartAndEnd: Boolean,
  ) {
    if (writeStartAndEnd) {
      jsonGenerator.b0()
    }
    if (writeStartAndEnd) {
      jsonGenerator.s()
    }
  }
}
