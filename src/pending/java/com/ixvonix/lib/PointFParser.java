/*
 * Singleton parser that reads the next JSON value as a PointF scaled by scale. Tokens 1 and 3 go
 * to JsonValueParser.parsePoint; token 7 takes two doubles as x and y, then skips the remaining
 * values; any other token throws IllegalArgumentException naming it.
 */
package com.ixvonix.lib;

import android.graphics.PointF;

import java.io.IOException;

public final class PointFParser implements ValueParser {
  public static final PointFParser INSTANCE = new PointFParser();

  @Override
  public final Object parse(JsonOptions reader, float scale) throws IOException {
    int nextToken = reader.nextToken();
    PointF point;
    if (nextToken == 1) {
      point = JsonValueParser.parsePoint(reader, scale);
    } else if (nextToken == 3) {
      point = JsonValueParser.parsePoint(reader, scale);
    } else if (nextToken == 7) {
      point = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
      while (reader.hasNext()) {
        reader.skipValue();
      }
    } else {
      throw new IllegalArgumentException("Cannot convert json to point. Next token is " + AchievementsSource.jsonTokenName(nextToken));
    }
    return point;
  }
}
