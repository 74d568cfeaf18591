/*
 * Reads and writes Name objects as flat JSON objects whose keys are two-letter language codes,
 * each holding a string. parse walks the token stream of one object and hands each key and its
 * value to parseField, which stores recognised keys through Name's setters and ignores the rest.
 * serialize writes the fields back under the same sixteen keys in a fixed order and leaves out any
 * field that is null. The key table appears twice, in parseField and in serialize, and both must
 * stay in step with the annotations on Name.
 */
package com.norsalix.art.tasklist;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Name$$JsonObjectMapper extends JsonMapper<Name> {
    /**
     * The parser may arrive unstarted or already positioned on the object's start token, and only
     * the first case needs an advance. Any value that is not an object, such as a JSON null or an
     * array, is skipped whole and yields null rather than an empty Name.
     */
    @Override
    public Name parse(JsonParser parser) throws IOException {
        Name name = new Name();
        if (parser.currentToken() == null) {
            parser.nextToken();
        }
        if (parser.currentToken() != JsonToken.START_OBJECT) {
            parser.skipChildren();
            return null;
        }
        // Each pass starts on a field-name token: read the name, step onto its value, store it,
        // then call skipChildren so that an object or array under an unrecognised key is passed
        // over and the next token is again a name. For scalar values skipChildren does nothing.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = parser.getCurrentName();
            parser.nextToken();
            parseField(name, fieldName, parser);
            parser.skipChildren();
        }
        return name;
    }

    /**
     * Dispatches on the exact, case-sensitive key, and a repeated key overwrites the earlier value
     * because each branch just calls the setter. getValueAsString turns a JSON null into null.
     * Unknown keys fall through every branch without effect.
     */
    @Override
    public void parseField(Name name, String str, JsonParser parser) throws IOException {
        if ("ar".equals(str)) {
            name.setArabic(parser.getValueAsString());
        } else if ("cn".equals(str)) {
            name.setSimplifiedChinese(parser.getValueAsString());
        } else if ("de".equals(str)) {
            name.setGerman(parser.getValueAsString());
        } else if ("en".equals(str)) {
            name.setEnglish(parser.getValueAsString());
        } else if ("es".equals(str)) {
            name.setSpanish(parser.getValueAsString());
        } else if ("fr".equals(str)) {
            name.setFrench(parser.getValueAsString());
        } else if ("hi".equals(str)) {
            name.setHindi(parser.getValueAsString());
        } else if ("id".equals(str)) {
            name.setIndonesian(parser.getValueAsString());
        } else if ("it".equals(str)) {
            name.setItalian(parser.getValueAsString());
        } else if ("ja".equals(str)) {
            name.setJapanese(parser.getValueAsString());
        } else if ("ko".equals(str)) {
            name.setKorean(parser.getValueAsString());
        } else if ("pt".equals(str)) {
            name.setPortuguese(parser.getValueAsString());
        } else if ("ru".equals(str)) {
            name.setRussian(parser.getValueAsString());
        } else if ("th".equals(str)) {
            name.setThai(parser.getValueAsString());
        } else if ("vi".equals(str)) {
            name.setVietnamese(parser.getValueAsString());
        } else if ("zh".equals(str)) {
            name.setChinese(parser.getValueAsString());
        }
    }

    /**
     * Passing false for writeStartAndEnd lets a caller that has already opened an enclosing object
     * write these fields into it. Null fields are omitted, and parse leaves missing keys null, so
     * parsing this output gives back an equal Name.
     */
    @Override
    public void serialize(Name name, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            generator.writeStartObject();
        }
        if (name.getArabic() != null) {
            generator.writeStringField("ar", name.getArabic());
        }
        if (name.getSimplifiedChinese() != null) {
            generator.writeStringField("cn", name.getSimplifiedChinese());
        }
        if (name.getGerman() != null) {
            generator.writeStringField("de", name.getGerman());
        }
        if (name.getEnglish() != null) {
            generator.writeStringField("en", name.getEnglish());
        }
        if (name.getSpanish() != null) {
            generator.writeStringField("es", name.getSpanish());
        }
        if (name.getFrench() != null) {
            generator.writeStringField("fr", name.getFrench());
        }
        if (name.getHindi() != null) {
            generator.writeStringField("hi", name.getHindi());
        }
        if (name.getIndonesian() != null) {
            generator.writeStringField("id", name.getIndonesian());
        }
        if (name.getItalian() != null) {
            generator.writeStringField("it", name.getItalian());
        }
        if (name.getJapanese() != null) {
            generator.writeStringField("ja", name.getJapanese());
        }
        if (name.getKorean() != null) {
            generator.writeStringField("ko", name.getKorean());
        }
        if (name.getPortuguese() != null) {
            generator.writeStringField("pt", name.getPortuguese());
        }
        if (name.getRussian() != null) {
            generator.writeStringField("ru", name.getRussian());
        }
        if (name.getThai() != null) {
            generator.writeStringField("th", name.getThai());
        }
        if (name.getVietnamese() != null) {
            generator.writeStringField("vi", name.getVietnamese());
        }
        if (name.getChinese() != null) {
            generator.writeStringField("zh", name.getChinese());
        }
        if (writeStartAndEnd) {
            generator.writeEndObject();
        }
    }
}
