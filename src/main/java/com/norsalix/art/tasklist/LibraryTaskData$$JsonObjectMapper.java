/*
 * LoganSquare mapper that converts LibraryTaskData to and from a JSON object with the fields
 * "achievement", "channel", "id", "imgPreview" and "name". parse moves to the object's start, then
 * loops over field names: each value goes to parseField, and whatever parseField left unread is
 * skipped, so unknown names are ignored. The nested "name" object goes to the Name mapper, which
 * is looked up once when the class loads. serialize writes the same five fields but leaves out any
 * that are null.
 */
package com.norsalix.art.tasklist;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.ixvonix.lib.JsonWriteHelper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LibraryTaskData$$JsonObjectMapper extends JsonMapper<LibraryTaskData>
{
    private static final JsonMapper<Name> NAME_MAPPER;
    
    static {
        // The Name mapper is resolved once here and reused by every parse and serialize call.
        NAME_MAPPER = LoganSquare.mapperFor(Name.class);
    }
    
    @Override
    public final LibraryTaskData parse(final JsonParser jsonParser) throws IOException {
        // Parsing starts from the no-argument instance, whose five fields are all null, so any
        // field absent from the JSON stays null.
        final LibraryTaskData libraryTaskData = new LibraryTaskData();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            // A value that is not an object, such as JSON null, is skipped whole and returns null.
            // This is why an array read by the list mapper can hold null entries.
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            this.parseField(libraryTaskData, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return libraryTaskData;
    }
    
    @Override
    public final void parseField(final LibraryTaskData libraryTaskData, final String fieldName, final JsonParser jsonParser) throws IOException {
        if ("achievement".equals(fieldName)) {
            libraryTaskData.setAchievement(jsonParser.getValueAsString());
        }
        else if ("channel".equals(fieldName)) {
            // Only an array is read as the channel list. Any other token, including JSON null or a
            // lone string, sets channel to null.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                final ArrayList<String> list = new ArrayList<String>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // getValueAsString gives null for a JSON null element, so the list can hold
                    // nulls; for example, ["fb", null] reads as a two-element list.
                    list.add(jsonParser.getValueAsString());
                }
                libraryTaskData.setChannel(list);
            }
            else {
                libraryTaskData.setChannel(null);
            }
        }
        else if ("id".equals(fieldName)) {
            libraryTaskData.setId(jsonParser.getValueAsString());
        }
        else if ("imgPreview".equals(fieldName)) {
            libraryTaskData.setImgPreview(jsonParser.getValueAsString());
        }
        else if ("name".equals(fieldName)) {
            // NAME_MAPPER.parse is called while the parser sits on the value token, so it reads
            // the nested object from that point.
            libraryTaskData.setName((Name)LibraryTaskData$$JsonObjectMapper.NAME_MAPPER.parse(jsonParser));
        }
    }
    
    @Override
    public final void serialize(final LibraryTaskData libraryTaskData, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null string properties are left out entirely rather than written as JSON null.
        if (libraryTaskData.getAchievement() != null) {
            jsonGenerator.writeStringField("achievement", libraryTaskData.getAchievement());
        }
        final List<String> channel = libraryTaskData.getChannel();
        if (channel != null) {
            // The array that writeEndArray closes below is opened by startArrayField, which also
            // supplies the iterator over channel.
            final Iterator iterator = JsonWriteHelper.startArrayField(jsonGenerator, "channel", channel);
            while (iterator.hasNext()) {
                final String value = (String)iterator.next();
                // Null channel entries are dropped on output, so a list read as ["fb", null] is
                // written back as ["fb"].
                if (value != null) {
                    jsonGenerator.writeString(value);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (libraryTaskData.getId() != null) {
            jsonGenerator.writeStringField("id", libraryTaskData.getId());
        }
        if (libraryTaskData.getImgPreview() != null) {
            jsonGenerator.writeStringField("imgPreview", libraryTaskData.getImgPreview());
        }
        if (libraryTaskData.getName() != null) {
            jsonGenerator.writeFieldName("name");
            // The name is written as a complete nested object, which is why writeStartAndEnd is
            // true after the field name.
            LibraryTaskData$$JsonObjectMapper.NAME_MAPPER.serialize(libraryTaskData.getName(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
