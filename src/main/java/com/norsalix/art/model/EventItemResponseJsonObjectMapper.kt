/*
 * Converts EventItemResponse to and from a JSON object whose only field holds a nested EventItem
 * under the key event. Both directions delegate the nested object to the EventItem mapper, which
 * is fetched once from LoganSquare when this mapper is built.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator

// LoganSquare finds this mapper through its class name
class `EventItemResponse$$JsonObjectMapper`() : JsonMapper<EventItemResponse>() {

	private val eventItemMapper = LoganSquare.mapperFor(EventItem::class.java)

	override fun parse(jp: JsonParser): EventItemResponse? {
		val instance = EventItemResponse()

		if (jp.getCurrentToken() == null) {
			jp.nextToken()
		}
		if (jp.getCurrentToken() !== JsonToken.START_OBJECT) {
			jp.skipChildren()
			return null
		}
		while (jp.nextToken() !== JsonToken.END_OBJECT) {
			val fieldName = jp.getCurrentName()
			jp.nextToken()
			parseField(instance, fieldName, jp)
			jp.skipChildren()
		}
		return instance
	}

	override fun parseField(objectInstance: EventItemResponse, fieldName: String?, jp: JsonParser) {
		when(fieldName){
			"event" -> {
				// The parser already sits on the nested value, so the item mapper reads the whole
				// object, and a value that is not an object leaves eventItem null.
				objectInstance.eventItem = eventItemMapper.parse(jp)
			}
		}
	}

	override fun serialize(objectInstance: EventItemResponse, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject()
		}
		objectInstance.eventItem?.let{
			// The field name has to come before the nested object, whose braces the item mapper
			// writes because of the true flag.
			jsonGenerator.writeFieldName("event")
			eventItemMapper.serialize(it, jsonGenerator, true)
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject()
		}
	}

}
