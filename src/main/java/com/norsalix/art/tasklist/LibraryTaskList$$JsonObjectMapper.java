/*
 * LoganSquare mapper for LibraryTaskList, an object with an optional "badge_guide" object and a
 * "cate_List" array of task entries. parse loops over the fields and hands each to parseField,
 * which passes nested objects to the BadgeImageData and LibraryTaskData mappers; both mappers are
 * looked up once at class load. serialize writes "badge_guide" only when it is set, and writes
 * "cate_List" whenever the list is non-null.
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

public final class LibraryTaskList$$JsonObjectMapper extends JsonMapper<LibraryTaskList>
{
    private static final JsonMapper<BadgeImageData> BADGE_IMAGE_DATA_MAPPER;
    private static final JsonMapper<LibraryTaskData> LIBRARY_TASK_DATA_MAPPER;
    
    static {
        // Both nested mappers are resolved once here and shared by every parse and serialize call.
        LIBRARY_TASK_DATA_MAPPER = LoganSquare.mapperFor(LibraryTaskData.class);
        BADGE_IMAGE_DATA_MAPPER = LoganSquare.mapperFor(BadgeImageData.class);
    }
    
    @Override
    public final LibraryTaskList parse(final JsonParser jsonParser) throws IOException {
        // The default instance has a null badge guide and an empty task list, so an object without
        // "cate_List" still yields a non-null list.
        final LibraryTaskList libraryTaskList = new LibraryTaskList();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            this.parseField(libraryTaskList, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return libraryTaskList;
    }
    
    @Override
    public final void parseField(final LibraryTaskList libraryTaskList, final String fieldName, final JsonParser jsonParser) throws IOException {
        if ("badge_guide".equals(fieldName)) {
            // The BadgeImageData mapper reads the nested object from the current token and returns
            // null when the value is not an object.
            libraryTaskList.setBadgeGuide((BadgeImageData)LibraryTaskList$$JsonObjectMapper.BADGE_IMAGE_DATA_MAPPER.parse(jsonParser));
        }
        else if ("cate_List".equals(fieldName)) {
            // A "cate_List" that is not an array yields an empty list.
            if (jsonParser.getCurrentToken() != JsonToken.START_ARRAY) {
                libraryTaskList.setTaskList(new ArrayList<LibraryTaskData>());
                return;
            }
            final ArrayList<LibraryTaskData> list = new ArrayList<LibraryTaskData>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                // Each element is parsed while the parser sits on its first token. The
                // LibraryTaskData mapper skips a non-object element and returns null, so
                // [{"id":"a"}, null] yields two entries, the second one null.
                list.add((LibraryTaskData)LibraryTaskList$$JsonObjectMapper.LIBRARY_TASK_DATA_MAPPER.parse(jsonParser));
            }
            // The parsed ArrayList replaces the shared default list, and an empty JSON array gives
            // an empty ArrayList.
            libraryTaskList.setTaskList(list);
        }
    }
    
    @Override
    public final void serialize(final LibraryTaskList libraryTaskList, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (libraryTaskList.getBadgeGuide() != null) {
            jsonGenerator.writeFieldName("badge_guide");
            // The guide is written as a full nested object. When it is left out because it is
            // null, it reads back as null.
            LibraryTaskList$$JsonObjectMapper.BADGE_IMAGE_DATA_MAPPER.serialize(libraryTaskList.getBadgeGuide(), jsonGenerator, true);
        }
        final List<LibraryTaskData> taskList = libraryTaskList.getTaskList();
        if (taskList != null) {
            // startArrayField writes the "cate_List" name and opens the array that writeEndArray
            // closes. The list is written even when it is empty, because only null is checked.
            final Iterator iterator = JsonWriteHelper.startArrayField(jsonGenerator, "cate_List", taskList);
            while (iterator.hasNext()) {
                final LibraryTaskData libraryTaskData = (LibraryTaskData)iterator.next();
                // Null entries are skipped on output, so a list read from [{"id":"a"}, null] is
                // written back with one element.
                if (libraryTaskData != null) {
                    LibraryTaskList$$JsonObjectMapper.LIBRARY_TASK_DATA_MAPPER.serialize(libraryTaskData, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
