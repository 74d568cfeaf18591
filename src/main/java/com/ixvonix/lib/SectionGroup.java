/*
 * Models a group of sections built from JSON and finds which section lies at a point.
 * SectionGroupParser reads the group id, an optional colour, and each section's path and label
 * position, and keeps only sections with a positive label radius. findSectionAt first looks for a
 * section whose region contains the point. It then falls back to any section whose region meets a
 * small circle around the point, skipping excluded ids on both passes.
 */
package com.ixvonix.lib;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SectionGroup {
  public final int groupId;
  public final List<Section> sectionList;
  public int order;
  public boolean locked;
  public boolean activated;
  public boolean hasUnexecuted;
  public boolean clickable;
  public boolean highlighted;
  public boolean enabled;
  /**
   * Starts at -1 and is replaced only when the JSON has delegate_color.
   */
  public int delegateColor;

  public SectionGroup(int i) {
    this.groupId = i;
    // Sections keep insertion order, and that order decides which section wins when several match.
    this.sectionList = Collections.synchronizedList(new ArrayList());
    this.order = i;
    this.hasUnexecuted = true;
    this.enabled = true;
    this.delegateColor = -1;
  }

  /**
   * i is the x and i2 the y coordinate, as passed to contains and addCircle. A null entry, or a
   * section whose id is in exclude, is never returned.
   */
  public final @Nullable Section findSectionAt(int i, @NotNull HashSet exclude, int i2) {
    Intrinsics.checkNotNullParameter(exclude, "exclude");
    Iterator<Section> it = this.sectionList.iterator();
    while (it.hasNext()) {
      Section section = it.next();
      if (section != null && !exclude.contains(Integer.valueOf(section.id))) {
        if (section.getRegion().contains(i, i2)) {
          return section;
        }
      }
    }
    // No exact hit: fall back to a section that overlaps a 6dp circle around the point.
    Iterator<Section> it2 = this.sectionList.iterator();
    // The radius is 6dp at the system display density, so at density 3.0 it is 18px.
    float f = Resources.getSystem().getDisplayMetrics().density * 6.0f;
    while (it2.hasNext()) {
      Section section2 = it2.next();
      if (section2 != null && !exclude.contains(Integer.valueOf(section2.id))) {
        Path path = new Path();
        path.addCircle(i, i2, f, Path.Direction.CW);
        Region region = new Region();
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        // Region.setPath needs a clip region, so the circle's own bounds, truncated to ints, are
        // used to clip it.
        region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        Region region2 = new Region();
        // The section region is intersected with the circle, and any overlap, however small,
        // counts as a hit.
        region2.op(section2.getRegion(), region, Region.Op.INTERSECT);
        if (!region2.isEmpty()) {
          return section2;
        }
      }
    }
    return null;
  }

  @Override
  public final @NotNull String toString() {
    return FileUtils.newStringBuilder("SectionGroup, id: ").append(this.groupId).toString();
  }

  public static final class SectionGroupParser {
    public static @NotNull SectionGroup parse(@NotNull JSONObject jSONObject) throws JSONException {
      int i = jSONObject.getInt("id");
      SectionGroup sectionGroup = new SectionGroup(i);
      if (jSONObject.has("delegate_color")) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
        // aborts the whole parse.
        sectionGroup.delegateColor = Color.parseColor(jSONObject.getString("delegate_color"));
      }
      JSONArray jSONArray = jSONObject.getJSONArray("section_list");
      int length = jSONArray.length();
      for (int i2 = 0; i2 < length; i2++) {
        JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
        Intrinsics.checkNotNullExpressionValue(jSONObject2, "sectionObj");
        int i3 = jSONObject2.getInt("id");
        Section section = new Section(i3);
        section.groupId = String.valueOf(i);
        String string = jSONObject2.getString("path");
        Intrinsics.checkNotNullExpressionValue(string, "pathInfo");
        Path parsedPath = Section.PathParser.parse(string);
        section.path.reset();
        section.path.addPath(parsedPath);
        // Even-odd fill makes nested subpaths of the parsed path cut holes instead of filling.
        section.path.setFillType(Path.FillType.EVEN_ODD);
        if (jSONObject2.has("label_pos")) {
          String string2 = jSONObject2.getString("label_pos");
          Intrinsics.checkNotNullExpressionValue(string2, "sectionObj.getString(KEY_LABEL_POS)");
          LabelPosition labelPosition;
          // label_pos holds space-separated integers. Empty text, or fewer than three parts, gives
          // (0, 0, 0).
          if (TextUtils.isEmpty(string2)) {
            labelPosition = new LabelPosition(0, 0, 0);
          } else {
            List parts = StringsKt.split(string2, new String[]{" "}, false, 0);
            if (parts.size() < 3) {
              labelPosition = new LabelPosition(0, 0, 0);
            } else {
              // Each part that is not an integer falls back to 0 on its own, so "12 x 5" gives
              // (12, 0, 5).
              int first = 0;
              try {
                first = Integer.parseInt((String) parts.get(0));
              } catch (NumberFormatException unused) {
              }
              int second = 0;
              try {
                second = Integer.parseInt((String) parts.get(1));
              } catch (NumberFormatException unused2) {
              }
              int third = 0;
              try {
                third = Integer.parseInt((String) parts.get(2));
              } catch (NumberFormatException unused3) {
              }
              labelPosition = new LabelPosition(first, second, third);
            }
          }
          section.labelPosition = labelPosition;
        }
        // A section is added only when its label radius is above 0, and any other parsed section
        // is discarded.
        if (section.labelPosition.radius > 0) {
          sectionGroup.sectionList.add(section);
        }
      }
      return sectionGroup;
    }
  }
}
