package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.d32
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12

// LoganSquare finds this mapper through its class name
class `EventItemResponse$$JsonObjectMapper`() : JsonMapper<EventItemResponse>() {

	/**
	 * Looked up once and reused for every parse and serialize.
	 */
	private val eventItemMapper = LoganSquare.mapperFor(EventItem::class.java)

	override fun parse(jp: n22): EventItemResponse? {
		val instance = EventItemResponse()

		if (jp.n() == null) {
			jp.h0()
		}
		if (jp.n() !== d32.START_OBJECT) {
			jp.j0()
			return null
		}
		while (jp.h0() !== d32.END_OBJECT) {
			val fieldName = jp.i()
			jp.h0()
			parseField(instance, fieldName, jp)
			jp.j0()
		}
		return instance
	}

	override fun parseField(objectInstance: EventItemResponse, fieldName: String?, jp: n22) {
		when(fieldName){
			"event" -> {
				// Parsing goes through the EventItem mapper, so a JSON null or non-object value
				// leaves eventItem null.
				objectInstance.eventItem = eventItemMapper.parse(jp)
			}
		}
	}

	override fun serialize(objectInstance: EventItemResponse, jsonGenerator: x12, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jsonGenerator.b0()
		}
		// A null event writes no "event" key at all, not a JSON null.
		objectInstance.eventItem?.let{
			jsonGenerator.x("event")
			eventItemMapper.serialize(it, jsonGenerator, true)
		}
		if (writeStartAndEnd) {
			jsonGenerator.s()
		}
	}

}
