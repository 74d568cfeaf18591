package com.norsalix.art.model

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.ixvonix.lib.d32
import com.ixvonix.lib.l
import com.ixvonix.lib.n22
import com.ixvonix.lib.x12

// LoganSquare finds this mapper through its class name
class `EventItemList$$JsonObjectMapper`() : JsonMapper<EventItemList>() {

	/**
	 * Looked up once per mapper and reused for every list element.
	 */
	private val eventItemMapper = LoganSquare.mapperFor(EventItem::class.java)

	override fun parse(jp: n22): EventItemList? {
		val instance = EventItemList()

		if (jp.n() == null) {
			jp.h0()
		}
		if (jp.n() !== d32.START_OBJECT) {
			jp.j0()
			return null
		}
		// Reads fields until END_OBJECT. Unknown keys are ignored, so both lists default to empty.
		while (jp.h0() !== d32.END_OBJECT) {
			val fieldName = jp.i()
			jp.h0()
			parseField(instance, fieldName, jp)
			jp.j0()
		}
		return instance
	}

	override fun parseField(objectInstance: EventItemList, fieldName: String?, jp: n22) {
		when(fieldName){
			"card_event_list" -> {
				// A value that is not an array, including JSON null, replaces the list with an
				// empty one.
				if(jp.n() == d32.START_ARRAY){
					val cardEventItemList = arrayListOf<EventItem>()
					// Each element is parsed by the EventItem mapper until the array's END_ARRAY.
					while(jp.h0() != d32.END_ARRAY){
						cardEventItemList.add(eventItemMapper.parse(jp))
					}
					objectInstance.cardEventItemList = cardEventItemList
				}else{
					objectInstance.cardEventItemList = listOf()
				}
			}
			"theme_event_list" -> {
				if(jp.n() == d32.START_ARRAY){
					val themeEventItemList = arrayListOf<EventItem>()
					while(jp.h0() != d32.END_ARRAY){
						themeEventItemList.add(eventItemMapper.parse(jp))
					}
					objectInstance.themeEventItemList = themeEventItemList
				}else{
					objectInstance.themeEventItemList = listOf()
				}
			}
		}
	}

	override fun serialize(objectInstance: EventItemList, jsonGenerator: x12, writeStartAndEnd: Boolean) {
		if (writeStartAndEnd) {
			jsonGenerator.b0()
		}
		objectInstance.cardEventItemList?.let{
			// Null elements are skipped, so the written array can be shorter than the list.
			for(element in l.g(jsonGenerator, "card_event_list", it)){
				val eventItem = element as EventItem?
				if (eventItem != null) {
					eventItemMapper.serialize(eventItem, jsonGenerator, true)
				}
			}
			jsonGenerator.n()
		}
		objectInstance.themeEventItemList?.let{
			// Null elements are skipped, so the written array can be shorter than the list.
			for(element in l.g(jsonGenerator, "theme_event_list", it)){
				val eventItem = element as EventItem?
				if (eventItem != null) {
					eventItemMapper.serialize(eventItem, jsonGenerator, true)
				}
			}
			jsonGenerator.n()
		}
		if (writeStartAndEnd) {
			jsonGenerator.s()
		}
	}

}
