/*
 * Converts SaveGameSettingsData to and from JSON for LoganSquare with Jackson's streaming API.
 * parse requires an object, steps to each field's value and hands it to parseField, which sets the
 * matching setting by key. serialize writes all five settings on every call.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SaveGameSettingsData$$JsonObjectMapper extends JsonMapper<SaveGameSettingsData> {
	@Override
	public SaveGameSettingsData parse(JsonParser jsonParser) throws IOException {
		// Starts from the no-argument constructor, so keys missing from the JSON keep its
		// defaults: highlight area 3, the two BooleanConstants values, and true for the two show
		// flags.
		SaveGameSettingsData instance = new SaveGameSettingsData();
		if (jsonParser.getCurrentToken() == null) {
			jsonParser.nextToken();
		}
		// A root that is not an object, such as null, returns null.
		if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
			jsonParser.skipChildren();
			return null;
		}
		while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jsonParser.getCurrentName();
			jsonParser.nextToken();
			parseField(instance, fieldName, jsonParser);
			// Skips any unread nested value, so the next loop step lands on a field name.
			jsonParser.skipChildren();
		}
		return instance;
	}

	@Override
	public void parseField(SaveGameSettingsData instance, String fieldName, JsonParser jsonParser) throws IOException {
		// Unknown keys match no branch and are ignored.
		if ("fill_animation".equals(fieldName)) {
			// A JSON null or any other value that getValueAsBoolean cannot convert becomes false
			// instead of raising an error.
			instance.setFillAnimation(jsonParser.getValueAsBoolean());
		} else if ("finish_vibration".equals(fieldName)) {
			instance.setFinishVibration(jsonParser.getValueAsBoolean());
		} else if ("highlight_area".equals(fieldName)) {
			// Likewise, a value that cannot be read as an int becomes 0, not the default of 3.
			instance.setHighlightArea(jsonParser.getValueAsInt());
		} else if ("show_complete_in_library".equals(fieldName)) {
			instance.setShowCompleteInLibrary(jsonParser.getValueAsBoolean());
		} else if ("show_double_hints_gift".equals(fieldName)) {
			instance.setShowDoubleHintsGift(jsonParser.getValueAsBoolean());
		}
	}

	@Override
	public void serialize(SaveGameSettingsData object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
		if (writeStartAndEnd) {
			jsonGenerator.writeStartObject();
		}
		// Primitive fields cannot be null, so every key is written each time.
		jsonGenerator.writeBooleanField("fill_animation", object.getFillAnimation());
		jsonGenerator.writeBooleanField("finish_vibration", object.getFinishVibration());
		jsonGenerator.writeNumberField("highlight_area", object.getHighlightArea());
		jsonGenerator.writeBooleanField("show_complete_in_library", object.getShowCompleteInLibrary());
		jsonGenerator.writeBooleanField("show_double_hints_gift", object.getShowDoubleHintsGift());
		if (writeStartAndEnd) {
			jsonGenerator.writeEndObject();
		}
	}
}
