package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.JsonGenerator
import com.ixvonix.lib.JsonParser
import com.ixvonix.lib.JsonToken

public class `PushMsgItem$$JsonObjectMapper` : JsonMapper<PushMsgItem>() {
  /**
   * Non-object input returns null; otherwise all fields are skipped and the default instance is
   * returned.
   */
  override public fun parse(jsonParser: JsonParser): PushMsgItem? {
    val instance = PushMsgItem()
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
    instance: PushMsgItem,
    fieldName: String?,
    jsonParser: JsonParser,
  ) {
  }

  /**
   * Emits only the enclosing braces when requested, never any field.
   */
  override public fun serialize(
    `object`: PushMsgItem,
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
