/*
 * Converts SaveGameSharedPreferenceData to and from a flat JSON object using LoganSquare over
 * Jackson streaming. parse puts the parser on the object's opening token. For each field, it then
 * moves to the value, hands it to parseField, and skips any nested content that is left, so
 * parseField only reads scalar values or the one array it knows. serialize writes back the same
 * keys that parseField reads, so parsing serialize's output restores each field it wrote.
 */
package com.norsalix.art.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public final class SaveGameSharedPreferenceData$$JsonObjectMapper extends JsonMapper<SaveGameSharedPreferenceData> {
  @Override
  public SaveGameSharedPreferenceData parse(JsonParser jsonParser) throws IOException {
    SaveGameSharedPreferenceData instance = new SaveGameSharedPreferenceData();
    // A fresh parser has no current token yet, and advancing once puts it on the first token; a
    // parser already inside a larger document keeps its position.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField leaves unknown keys with object or array values untouched, so this skip drops
      // their whole subtree and the next nextToken call lands on the following field name. For
      // scalar values, and for the array parseField already consumed, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SaveGameSharedPreferenceData instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    // Keys not matched here are ignored, and the field keeps whatever the constructor set. Boolean
    // and long reads use Jackson's lenient conversions, so a JSON null gives false or 0 instead of
    // failing.
    if ("sp_collect_dialog_shown".equals(fieldName)) {
      instance.setSpCollectDialogShown(jsonParser.getValueAsBoolean());
    } else if ("sp_continue_clicked".equals(fieldName)) {
      instance.setSpContinueClicked(jsonParser.getValueAsBoolean());
    } else if ("sp_free_diamond_dialog_shown".equals(fieldName)) {
      instance.setSpFreeDiamondDialogShown(jsonParser.getValueAsBoolean());
    } else if ("sp_hint_guide_shown".equals(fieldName)) {
      instance.setSpHintGuideShown(jsonParser.getValueAsBoolean());
    } else if ("sp_install_channel".equals(fieldName)) {
      instance.setSpInstallChannel(jsonParser.getValueAsString());
    } else if ("sp_jigsaw_background".equals(fieldName)) {
      instance.setSpJigsawBackground(jsonParser.getValueAsString());
    } else if ("sp_last_launch_timestamp".equals(fieldName)) {
      instance.setSpLastLaunchTimestamp(jsonParser.getValueAsLong());
    } else if ("sp_last_local_push_timestamp".equals(fieldName)) {
      instance.setSpLastLocalPushTimestamp(jsonParser.getValueAsLong());
    } else if ("sp_last_show_promotion_timestamp".equals(fieldName)) {
      instance.setSpLastShowPromotionTimestamp(jsonParser.getValueAsLong());
    } else if ("sp_long_press_guide_shown".equals(fieldName)) {
      instance.setSpLongPressGuideShown(jsonParser.getValueAsBoolean());
    } else if ("sp_paint_guide_shown".equals(fieldName)) {
      instance.setSpPaintGuideShown(jsonParser.getValueAsBoolean());
    } else if ("sp_privacy_policy_agreed".equals(fieldName)) {
      instance.setSpPrivacyPoliceAgreed(jsonParser.getValueAsBoolean());
    } else if ("sp_rate_us_dialog_shown".equals(fieldName)) {
      instance.setSpRateUsDialogShown(jsonParser.getValueAsBoolean());
    } else if ("sp_reward_loading_dialog_when_painting_shown".equals(fieldName)) {
      instance.setSpRewardLoadingDialogWhenPaintingShown(jsonParser.getValueAsBoolean());
    } else if ("sp_start_painting_guide_shown".equals(fieldName)) {
      instance.setSpStartPaintingGuideShown(jsonParser.getValueAsBoolean());
    } else if ("sp_unlimited_hints_promotion_dialog_shown".equals(fieldName)) {
      instance.setSpUnlimitedHintsPromotionDialogShown(jsonParser.getValueAsBoolean());
    } else if ("sp_unlock_task_id_set_string".equals(fieldName)) {
      // Only an array fills the set; a JSON null or any other token sets it to null. Duplicate ids
      // collapse into one entry and array order is not kept, so "a","a","b" becomes a two-element
      // set.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        HashSet<String> taskIdSet = new HashSet<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element gives a null string here, which the set accepts; serialize later
          // skips it.
          java.lang.String taskId = jsonParser.getValueAsString();
          taskIdSet.add(taskId);
        }
        instance.setSpUnlockTaskIdSetString(taskIdSet);
      } else {
        instance.setSpUnlockTaskIdSetString(null);
      }
    }
  }

  @Override
  public void serialize(SaveGameSharedPreferenceData object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Boolean and timestamp fields are always written; only the two strings and the set are
    // optional.
    jsonGenerator.writeBooleanField("sp_collect_dialog_shown", object.getSpCollectDialogShown());
    jsonGenerator.writeBooleanField("sp_continue_clicked", object.getSpContinueClicked());
    jsonGenerator.writeBooleanField("sp_free_diamond_dialog_shown", object.getSpFreeDiamondDialogShown());
    jsonGenerator.writeBooleanField("sp_hint_guide_shown", object.getSpHintGuideShown());
    // A null string is omitted rather than written as JSON null, and parse then leaves the field
    // at its default.
    if (object.getSpInstallChannel() != null) {
      jsonGenerator.writeStringField("sp_install_channel", object.getSpInstallChannel());
    }
    if (object.getSpJigsawBackground() != null) {
      jsonGenerator.writeStringField("sp_jigsaw_background", object.getSpJigsawBackground());
    }
    jsonGenerator.writeNumberField("sp_last_launch_timestamp", object.getSpLastLaunchTimestamp());
    jsonGenerator.writeNumberField("sp_last_local_push_timestamp", object.getSpLastLocalPushTimestamp());
    jsonGenerator.writeNumberField("sp_last_show_promotion_timestamp", object.getSpLastShowPromotionTimestamp());
    jsonGenerator.writeBooleanField("sp_long_press_guide_shown", object.getSpLongPressGuideShown());
    jsonGenerator.writeBooleanField("sp_paint_guide_shown", object.getSpPaintGuideShown());
    jsonGenerator.writeBooleanField("sp_privacy_policy_agreed", object.getSpPrivacyPoliceAgreed());
    jsonGenerator.writeBooleanField("sp_rate_us_dialog_shown", object.getSpRateUsDialogShown());
    jsonGenerator.writeBooleanField("sp_reward_loading_dialog_when_painting_shown", object.getSpRewardLoadingDialogWhenPaintingShown());
    jsonGenerator.writeBooleanField("sp_start_painting_guide_shown", object.getSpStartPaintingGuideShown());
    jsonGenerator.writeBooleanField("sp_unlimited_hints_promotion_dialog_shown", object.getSpUnlimitedHintsPromotionDialogShown());
    Set<String> unlockTaskIdSet = object.getSpUnlockTaskIdSetString();
    // A null set writes no key at all, whereas an empty set writes an empty array, which parse
    // turns back into an empty set rather than null.
    if (unlockTaskIdSet != null) {
      jsonGenerator.writeFieldName("sp_unlock_task_id_set_string");
      jsonGenerator.writeStartArray();
      for (java.lang.String taskId : unlockTaskIdSet) {
        if (taskId != null) {
          jsonGenerator.writeString(taskId);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
