package com.norsalix.art.tasklist;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.ixvonix.lib.JsonArrayWriter;
import com.ixvonix.lib.JsonGenerator;
import com.ixvonix.lib.JsonParser;
import com.ixvonix.lib.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LibraryTaskData$$JsonObjectMapper extends JsonMapper<LibraryTaskData>
{
    private static final JsonMapper<Name> NAME_MAPPER;
    
    static {
        NAME_MAPPER = LoganSquare.mapperFor(Name.class);
    }
    
    @Override
    public final LibraryTaskData parse(final JsonParser jsonParser) throws IOException {
        // The object is created with every field null before any field is read.
        final LibraryTaskData libraryTaskData = new LibraryTaskData();
        if (jsonParser.n() == null) {
            jsonParser.h0();
        }
        // A value that is not an object is skipped and yields null.
        if (jsonParser.n() != JsonToken.START_OBJECT) {
            jsonParser.j0();
            return null;
        }
        // Each loop step reads one field name, moves onto its value, parses it, then skips what is
        // left of it.
        while (jsonParser.h0() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.i();
            jsonParser.h0();
            this.parseField(libraryTaskData, fieldName, jsonParser);
            jsonParser.j0();
        }
        return libraryTaskData;
    }
    
    @Override
    public final void parseField(final LibraryTaskData libraryTaskData, final String fieldName, final JsonParser jsonParser) throws IOException {
        if ("achievement".equals(fieldName)) {
            libraryTaskData.setAchievement(jsonParser.d0());
        }
        else if ("channel".equals(fieldName)) {
            // A channel that is not an array, JSON null included, becomes null rather than an
            // empty list.
            if (jsonParser.n() == JsonToken.START_ARRAY) {
                final ArrayList<String> list = new ArrayList<String>();
                while (jsonParser.h0() != JsonToken.END_ARRAY) {
                    // Array elements are read as strings one by one until the array ends.
                    list.add(jsonParser.d0());
                }
                libraryTaskData.setChannel(list);
            }
            else {
                libraryTaskData.setChannel(null);
            }
        }
        else if ("id".equals(fieldName)) {
            libraryTaskData.setId(jsonParser.d0());
        }
        else if ("imgPreview".equals(fieldName)) {
            libraryTaskData.setImgPreview(jsonParser.d0());
        }
        else if ("name".equals(fieldName)) {
            // The name object is parsed by the shared Name mapper.
            libraryTaskData.setName((Name)LibraryTaskData$$JsonObjectMapper.NAME_MAPPER.parse(jsonParser));
        }
    }
    
    @Override
    public final void serialize(final LibraryTaskData libraryTaskData, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.b0();
        }
        if (libraryTaskData.getAchievement() != null) {
            jsonGenerator.d0("achievement", libraryTaskData.getAchievement());
        }
        final List<String> channel = libraryTaskData.getChannel();
        if (channel != null) {
            // Null entries are left out of the written channel array, so a round trip can shorten
            // the list.
            final Iterator iterator = JsonArrayWriter.beginArray(jsonGenerator, "channel", channel);
            while (iterator.hasNext()) {
                final String value = (String)iterator.next();
                if (value != null) {
                    jsonGenerator.c0(value);
                }
            }
            jsonGenerator.n();
        }
        if (libraryTaskData.getId() != null) {
            jsonGenerator.d0("id", libraryTaskData.getId());
        }
        if (libraryTaskData.getImgPreview() != null) {
            jsonGenerator.d0("imgPreview", libraryTaskData.getImgPreview());
        }
        // The name is written as a field followed by a full object from the Name mapper.
        if (libraryTaskData.getName() != null) {
            jsonGenerator.x("name");
            LibraryTaskData$$JsonObjectMapper.NAME_MAPPER.serialize(libraryTaskData.getName(), jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.s();
        }
    }
}
