/*
 * Converts ResourceState objects to and from JSON as a LoganSquare JsonMapper, using Jackson's
 * streaming parser and generator. parse walks one JSON object key by key and hands each value to
 * parseField. parseField matches the key against a fixed set of names and stores the converted
 * value on a ResourceState built by its no-argument constructor, so keys that never appear keep
 * that constructor's defaults. The nested owner object goes through a shared Owner mapper in both
 * directions. serialize writes the fields back under the same keys, leaving out null references
 * but always writing primitive fields.
 */
package com.norsalix.art.database.entity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.norsalix.art.model.Owner;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceState$$JsonObjectMapper extends JsonMapper<ResourceState> {
    /**
     * Looked up once when the class loads and reused for every nested owner value in both parse
     * and serialize.
     */
    private static final JsonMapper<Owner> OWNER_MAPPER = LoganSquare.mapperFor(Owner.class);

    @Override
    public ResourceState parse(JsonParser jsonParser) throws IOException {
        // Built before the token check so parsed fields land on defaults: a missing id, title,
        // preview, date, status or parent_theme_id stays an empty string, and a missing if_collect
        // or collect_time stays 0.
        ResourceState instance = new ResourceState();
        // A parser that has not been advanced yet has no current token. Stepping once lets this
        // method accept either a fresh parser or one already on the object's opening brace.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null or an array, yields null.
        // skipChildren moves past a whole array so the caller's parser stays in step.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads one key, moves onto its value and lets parseField consume it.
        // skipChildren then jumps over an object or array that parseField did not read, such as
        // the value of an unknown key. On a scalar, or on the closing token left after the owner
        // value, it does nothing, so no value is skipped twice.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ResourceState instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Shared by the two nullable Long branches. Only one branch runs per call, so it is null
        // at the start of each call and stays null when the JSON value is null.
        Long l = null;
        if ("anim_url".equals(fieldName)) {
            instance.animUrl = jsonParser.getValueAsString();
        } else if ("blind".equals(fieldName)) {
            // getValueAsInt returns 0 for a value it cannot convert, such as null or a non-numeric
            // string. The same holds for every int field below.
            instance.blind = jsonParser.getValueAsInt();
        } else if ("block".equals(fieldName)) {
            instance.block = jsonParser.getValueAsInt();
        } else if ("collect_time".equals(fieldName)) {
            // Checking for VALUE_NULL first keeps an explicit null as null instead of the 0 that
            // getValueAsLong would give. For example, "collect_time": null stores null,
            // "collect_time": 42 stores 42, and an absent key leaves the constructor's 0.
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                l = Long.valueOf(jsonParser.getValueAsLong());
            }
            instance.collectTime = l;
        } else if ("created_at".equals(fieldName)) {
            instance.createdAt = jsonParser.getValueAsLong();
        } else if ("date".equals(fieldName)) {
            String value = jsonParser.getValueAsString();
            // The non-null fields date, id, preview and title all go through this check. A JSON
            // null makes getValueAsString return null, and the check then throws instead of
            // storing it.
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            instance.date = value;
        } else if ("designer_name".equals(fieldName)) {
            instance.designerName = jsonParser.getValueAsString();
        } else if ("finish".equals(fieldName)) {
            instance.finish = jsonParser.getValueAsString();
        } else if ("id".equals(fieldName)) {
            String value = jsonParser.getValueAsString();
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            instance.resourceId = value;
        } else if ("if_collect".equals(fieldName)) {
            if (jsonParser.getCurrentToken() != JsonToken.VALUE_NULL) {
                l = Long.valueOf(jsonParser.getValueAsLong());
            }
            instance.ifCollect = l;
        } else if ("likes".equals(fieldName)) {
            instance.likes = jsonParser.getValueAsInt();
        } else if ("music".equals(fieldName)) {
            instance.music = jsonParser.getValueAsString();
        } else if ("owner".equals(fieldName)) {
            // Hands the nested value to the Owner mapper, starting from the current token.
            instance.owner = OWNER_MAPPER.parse(jsonParser);
        } else if ("parent_theme_id".equals(fieldName)) {
            instance.parentThemeId = jsonParser.getValueAsString();
        } else if ("preview".equals(fieldName)) {
            String value = jsonParser.getValueAsString();
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            instance.preview = value;
        } else if ("previewClean".equals(fieldName)) {
            instance.previewClean = jsonParser.getValueAsString();
        } else if ("previewFinish".equals(fieldName)) {
            instance.previewFinish = jsonParser.getValueAsString();
        } else if ("previewSquare".equals(fieldName)) {
            instance.previewSquare = jsonParser.getValueAsString();
        } else if ("preview_animation".equals(fieldName)) {
            instance.previewAnimation = jsonParser.getValueAsString();
        } else if ("remove_watermark".equals(fieldName)) {
            // getValueAsBoolean gives false for null or for text it cannot read as a boolean. An
            // integer counts as true when it is non-zero.
            instance.removeWatermark = jsonParser.getValueAsBoolean();
        } else if ("show_gray".equals(fieldName)) {
            instance.showGray = jsonParser.getValueAsInt();
        } else if ("status".equals(fieldName)) {
            instance.status = jsonParser.getValueAsString();
        } else if ("is_new".equals(fieldName)) {
            instance.isNew = jsonParser.getValueAsInt();
        } else if ("sub_script".equals(fieldName)) {
            instance.subScript = jsonParser.getValueAsInt();
        } else if ("task_type".equals(fieldName)) {
            instance.taskType = jsonParser.getValueAsInt();
        } else if ("title".equals(fieldName)) {
            String value = jsonParser.getValueAsString();
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            instance.title = value;
        } else if ("ugc_liked".equals(fieldName)) {
            instance.ugcLiked = jsonParser.getValueAsBoolean();
        } else if ("ugc_own".equals(fieldName)) {
            instance.ugcOwn = jsonParser.getValueAsBoolean();
        } else if ("ugc_reported".equals(fieldName)) {
            instance.ugcReported = jsonParser.getValueAsBoolean();
        } else if ("unit_price".equals(fieldName)) {
            instance.unitPrice = jsonParser.getValueAsInt();
        } else if ("url".equals(fieldName)) {
            // Keys that match no branch are ignored here, and parse then skips any nested content
            // they carry.
            instance.url = jsonParser.getValueAsString();
        }
    }

    @Override
    public void serialize(ResourceState object, JsonGenerator generator, boolean writeContext) throws IOException {
        // With writeContext false, the fields go into an object the caller has already opened.
        // With true, they get their own braces.
        if (writeContext) {
            generator.writeStartObject();
        }
        if (object.animUrl != null) {
            generator.writeStringField("anim_url", object.animUrl);
        }
        // Primitive fields have no null state and are always written, zero included.
        generator.writeNumberField("blind", object.blind);
        generator.writeNumberField("block", object.block);
        // A null value drops the key entirely, and reading that JSON back through parse gives the
        // constructor default. For example, a null collectTime comes back as 0.
        if (object.collectTime != null) {
            generator.writeNumberField("collect_time", object.collectTime);
        }
        generator.writeNumberField("created_at", object.createdAt);
        if (object.date != null) {
            generator.writeStringField("date", object.date);
        }
        if (object.designerName != null) {
            generator.writeStringField("designer_name", object.designerName);
        }
        if (object.finish != null) {
            generator.writeStringField("finish", object.finish);
        }
        if (object.resourceId != null) {
            generator.writeStringField("id", object.resourceId);
        }
        if (object.ifCollect != null) {
            generator.writeNumberField("if_collect", object.ifCollect);
        }
        generator.writeNumberField("likes", object.likes);
        if (object.music != null) {
            generator.writeStringField("music", object.music);
        }
        if (object.owner != null) {
            // Only the key is written here. The Owner mapper is passed true, so it writes the
            // nested object's braces itself.
            generator.writeFieldName("owner");
            OWNER_MAPPER.serialize(object.owner, generator, true);
        }
        if (object.parentThemeId != null) {
            generator.writeStringField("parent_theme_id", object.parentThemeId);
        }
        if (object.preview != null) {
            generator.writeStringField("preview", object.preview);
        }
        if (object.previewClean != null) {
            generator.writeStringField("previewClean", object.previewClean);
        }
        if (object.previewFinish != null) {
            generator.writeStringField("previewFinish", object.previewFinish);
        }
        if (object.previewSquare != null) {
            generator.writeStringField("previewSquare", object.previewSquare);
        }
        if (object.previewAnimation != null) {
            generator.writeStringField("preview_animation", object.previewAnimation);
        }
        generator.writeBooleanField("remove_watermark", object.removeWatermark);
        generator.writeNumberField("show_gray", object.showGray);
        if (object.status != null) {
            generator.writeStringField("status", object.status);
        }
        generator.writeNumberField("is_new", object.isNew);
        generator.writeNumberField("sub_script", object.subScript);
        generator.writeNumberField("task_type", object.taskType);
        if (object.title != null) {
            generator.writeStringField("title", object.title);
        }
        generator.writeBooleanField("ugc_liked", object.ugcLiked);
        generator.writeBooleanField("ugc_own", object.ugcOwn);
        generator.writeBooleanField("ugc_reported", object.ugcReported);
        generator.writeNumberField("unit_price", object.unitPrice);
        if (object.url != null) {
            generator.writeStringField("url", object.url);
        }
        // Pairs with the opening brace written above, since both depend on the same flag.
        if (writeContext) {
            generator.writeEndObject();
        }
    }
}
