/*
 * Converts EventItem to and from a JSON object with Jackson's streaming parser and generator.
 * parse walks the object one field at a time and hands each value to parseField, which copies only
 * known keys onto a fresh EventItem. serialize writes the fields back under the same JSON names.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator

// LoganSquare finds this mapper through its class name
class `EventItem$$JsonObjectMapper`() : JsonMapper<EventItem>() {

	override fun parse(jp: JsonParser): EventItem? {
		val instance = EventItem()

		// A parser that has not started yet has no current token, so it is advanced once to reach
		// the opening brace.
		if (jp.getCurrentToken() == null) {
			jp.nextToken()
		}
		if (jp.getCurrentToken() !== JsonToken.START_OBJECT) {
			// Any value that is not an object is skipped whole and yields null.
			jp.skipChildren()
			return null
		}
		while (jp.nextToken() !== JsonToken.END_OBJECT) {
			val fieldName = jp.getCurrentName()
			jp.nextToken()
			parseField(instance, fieldName, jp)
			// This skips any array or object left unread, such as the value of an unknown key, so
			// the next loop step lands on a field name.
			jp.skipChildren()
		}
		return instance
	}

	override fun parseField(objectInstance: EventItem, fieldName: String?, jp: JsonParser) {
		when(fieldName){
			"banner" -> {
				objectInstance.banner = jp.getValueAsString()
			}
			"desc" -> {
				objectInstance.description = jp.getValueAsString()
			}
			"end_at" -> {
				// An explicit JSON null keeps the field null instead of being read as a number.
				objectInstance.endAt = (if(jp.getCurrentToken() != JsonToken.VALUE_NULL) jp.getValueAsLong() else null)
			}
			"id" -> {
				// A null or non-scalar id value becomes the empty string.
				objectInstance.id = jp.getValueAsString("")
			}
			"name" -> {
				objectInstance.name = jp.getValueAsString()
			}
			"start_at" -> {
				objectInstance.startAt = (if(jp.getCurrentToken() != JsonToken.VALUE_NULL) jp.getValueAsLong() else null)
			}
			"type" -> {
				objectInstance.type = jp.getValueAsInt()
			}
		}
	}

	override fun serialize(objectInstance: EventItem, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject()
		}
		// Null fields are left out, so parsing the output again leaves them at their defaults.
		objectInstance.banner?.let{jsonGenerator.writeStringField("banner",it)}
		objectInstance.description?.let{jsonGenerator.writeStringField("desc",it)}
		objectInstance.endAt?.let{jsonGenerator.writeNumberField("end_at", it)}
		objectInstance.id?.let{jsonGenerator.writeStringField("id",it)}
		objectInstance.name?.let{jsonGenerator.writeStringField("name",it)}
		objectInstance.startAt?.let{jsonGenerator.writeNumberField("start_at", it)}
		objectInstance.type.let{jsonGenerator.writeNumberField("type", it)}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject()
		}
	}

}
