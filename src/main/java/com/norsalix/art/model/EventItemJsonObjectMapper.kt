package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.ixvonix.lib.d32
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12

// LoganSquare finds this mapper through its class name
class `EventItem$$JsonObjectMapper`() : JsonMapper<EventItem>() {

	override fun parse(jp: n22): EventItem? {
		val instance = EventItem()

		// With no current token the parser is advanced first. Any value other than an object then
		// yields null.
		if (jp.n() == null) {
			jp.h0()
		}
		if (jp.n() !== d32.START_OBJECT) {
			jp.j0()
			return null
		}
		// Reads fields until the object's END_OBJECT. Unknown field names are ignored, so their
		// properties keep the constructor defaults.
		while (jp.h0() !== d32.END_OBJECT) {
			val fieldName = jp.i()
			jp.h0()
			parseField(instance, fieldName, jp)
			jp.j0()
		}
		return instance
	}

	override fun parseField(objectInstance: EventItem, fieldName: String?, jp: n22) {
		when(fieldName){
			"banner" -> {
				objectInstance.banner = jp.d0()
			}
			"desc" -> {
				objectInstance.description = jp.d0()
			}
			"end_at" -> {
				// A JSON null leaves endAt null instead of reading a number.
				objectInstance.endAt = (if(jp.n() != d32.VALUE_NULL) jp.b0() else null)
			}
			"id" -> {
				objectInstance.id = jp.d0()
			}
			"name" -> {
				objectInstance.name = jp.d0()
			}
			"start_at" -> {
				// A JSON null leaves startAt null instead of reading a number.
				objectInstance.startAt = (if(jp.n() != d32.VALUE_NULL) jp.b0() else null)
			}
			"type" -> {
				objectInstance.type = jp.Q()
			}
		}
	}

	override fun serialize(objectInstance: EventItem, jsonGenerator: x12, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jsonGenerator.b0()
		}
		// Null fields are left out of the output, so parsing it back gives the defaults. Type is
		// always written.
		objectInstance.banner?.let{jsonGenerator.d0("banner",it)}
		objectInstance.description?.let{jsonGenerator.d0("desc",it)}
		objectInstance.endAt?.let{jsonGenerator.Q(it,"end_at")}
		objectInstance.id?.let{jsonGenerator.d0("id",it)}
		objectInstance.name?.let{jsonGenerator.d0("name",it)}
		objectInstance.startAt?.let{jsonGenerator.Q(it,"start_at")}
		objectInstance.type.let{jsonGenerator.J(it,"type")}
		if (writeStartAndEnd) {
			jsonGenerator.s()
		}
	}

}
