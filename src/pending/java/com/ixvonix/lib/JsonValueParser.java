/*
 * Static helpers that read colors, points, point lists and floats from a JsonOptions reader. A
 * value is accepted as a bare number or inside an array, and a point may also be an object with x
 * and y keys.
 */
package com.ixvonix.lib;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import java.io.IOException;
import java.util.ArrayList;

public final class JsonValueParser {
  /**
   * Name table for selectName: index 0 matches x and 1 matches y.
   */
  public static final JsonOptions.JsonOption POINT_NAMES = JsonOptions.JsonOption.of("x", "y");

  @ColorInt
  public static int parseColor(JsonOptions reader) throws IOException {
    int r = 0;
    int g = 0;
    int b = 0;

    reader.beginArray();
    // Components are fractions scaled to 0–255 and truncated, so 0.5 gives 127. Entries beyond the
    // third are skipped, and alpha is always 255.
    r = (int) (reader.nextDouble() * 255);
    g = (int) (reader.nextDouble() * 255);
    b = (int) (reader.nextDouble() * 255);
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endArray();
    return Color.argb(255, r, g, b);
  }

  public static PointF parsePoint(
          JsonOptions reader, float scale) throws IOException {
    float x = 0f;
    float y = 0f;

    // Branch on the mapped token: 0 reads an array of at least two numbers, and 2 reads an object
    // keyed x and y, where missing keys stay 0. 6 reads two numbers from an array the caller has
    // already opened, and anything else throws.
    switch (BundleFactory.ordinal(reader.peek())) {
      case 0:
        reader.beginArray();
        x = (float) reader.nextDouble();
        y = (float) reader.nextDouble();
        while (reader.peek() != 2) {
          reader.skipValue();
        }
        reader.endArray();
        break;

      case 2:
        reader.beginObject();
        while (reader.hasNext()) {
          switch (reader.selectName(POINT_NAMES)) {
            case 0:
              x = parseFloat(reader);
              break;

            case 1:
              y = parseFloat(reader);
              break;

            default:
              reader.skipName();
              reader.skipValue();
          }
        }
        reader.endObject();
        break;

      case 6:
        x = (float) reader.nextDouble();
        y = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        break;

      default:
        throw new IllegalArgumentException(
                StringBuilderHelper.newBuilder("Unknown point starts with ")
                        .append(AchievementLoader.jsonTokenName(reader.peek())).toString());
    }
    // Both coordinates are multiplied by scale; for example x 0.5 and y 2 with scale 3 give (1.5,
    // 6).
    return new PointF(x * scale, y * scale);
  }

  public static ArrayList parsePoints(
          JsonOptions reader, float scale) throws IOException {
    ArrayList points = new ArrayList();
    reader.beginArray();
    // Loops while peek returns 1, opening each inner array before parsePoint reads it.
    while (reader.peek() == 1) {
      reader.beginArray();
      points.add(parsePoint(reader, scale));
      reader.endArray();
    }
    reader.endArray();
    return points;
  }

  public static float parseFloat(JsonOptions reader) throws IOException {
    int token = reader.peek();
    float value = 0f;

    switch (BundleFactory.ordinal(token)) {
      // An array yields its first number and skips the rest, so [4.5, 0] gives 4.5.
      case 0:
        reader.beginArray();
        value = (float) reader.nextDouble();
        while (reader.hasNext()) {
          reader.skipValue();
        }
        reader.endArray();
        break;

      case 6:
        value = (float) reader.nextDouble();
        break;

      default:
        throw new IllegalArgumentException(
                StringBuilderHelper.newBuilder("Unknown value for token of type ")
                        .append(AchievementLoader.jsonTokenName(token)).toString());
    }
    return value;
  }
}
