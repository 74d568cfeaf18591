/*
 * Converts EventItemList to and from a JSON object that holds two arrays of event objects. Each
 * array element is handed to the EventItem mapper, which is fetched once from LoganSquare when
 * this mapper is built. Fields are read with the same token walk as the single-item mapper.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonToken
import com.ixvonix.lib.JsonWriteHelper
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonGenerator

// LoganSquare finds this mapper through its class name
class `EventItemList$$JsonObjectMapper`() : JsonMapper<EventItemList>() {

	private val eventItemMapper = LoganSquare.mapperFor(EventItem::class.java)

	override fun parse(jp: JsonParser): EventItemList? {
		val instance = EventItemList()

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

	override fun parseField(objectInstance: EventItemList, fieldName: String?, jp: JsonParser) {
		when(fieldName){
			"card_event_list" -> {
				if(jp.getCurrentToken() == JsonToken.START_ARRAY){
					val cardEventItemList = arrayListOf<EventItem>()
					// Each nextToken puts the parser on the next element's opening token, and the
					// item mapper consumes that element through its closing brace. END_ARRAY ends
					// the loop.
					while(jp.nextToken() != JsonToken.END_ARRAY){
						cardEventItemList.add(eventItemMapper.parse(jp))
					}
					objectInstance.cardEventItemList = cardEventItemList
				}else{
					// A value that is not an array, including JSON null, leaves the list empty.
					objectInstance.cardEventItemList = listOf()
				}
			}
			"theme_event_list" -> {
				if(jp.getCurrentToken() == JsonToken.START_ARRAY){
					val themeEventItemList = arrayListOf<EventItem>()
					while(jp.nextToken() != JsonToken.END_ARRAY){
						themeEventItemList.add(eventItemMapper.parse(jp))
					}
					objectInstance.themeEventItemList = themeEventItemList
				}else{
					objectInstance.themeEventItemList = listOf()
				}
			}
		}
	}

	override fun serialize(objectInstance: EventItemList, jsonGenerator: JsonGenerator, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject()
		}
		objectInstance.cardEventItemList?.let{
			// The loop runs over what JsonWriteHelper.startArrayField returns, and the
			// writeEndArray after it closes the array for this field.
			for(element in JsonWriteHelper.startArrayField(jsonGenerator, "card_event_list", it)){
				val eventItem = element as EventItem?
				if (eventItem != null) {
					// The true flag makes the item mapper write the braces around each element.
					eventItemMapper.serialize(eventItem, jsonGenerator, true)
				}
			}
			jsonGenerator.writeEndArray()
		}
		objectInstance.themeEventItemList?.let{
			for(element in JsonWriteHelper.startArrayField(jsonGenerator, "theme_event_list", it)){
				val eventItem = element as EventItem?
				if (eventItem != null) {
					eventItemMapper.serialize(eventItem, jsonGenerator, true)
				}
			}
			jsonGenerator.writeEndArray()
		}
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject()
		}
	}

}
