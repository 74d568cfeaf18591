/*
 * Runs on Robolectric with native graphics, so real Path and Paint objects back the assertions.
 * The first test writes a JSON picture config under the app's external files, reads it back,
 * parses each group_list entry with SectionGroupParser and taps coordinates through findSectionAt
 * with a set of filled section ids. The second test feeds one SVG path element with a style
 * attribute to parseSvgString and reads its fill and stroke paints.
 */
package com.ixvonix.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A picture's colour groups and sections load from its config file, and a tap finds a section
 * only in the group of its colour and only while it is unfilled.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureSectionsTest {

    @Test
    public void tapFindsSectionOnlyInItsOwnColourGroup() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        File dir = new File(context.getExternalFilesDir(null), "painting_task/42/");
        dir.mkdirs();
        // Red group 1 holds a 100 by 100 square at the origin and a small triangle whose label_pos
        // ends in 0; blue group 2 holds the square from (100,100) to (200,200).
        String config = "{\"version\":3,\"type\":0,\"width\":200,\"height\":200,\"group_list\":["
                + "{\"id\":1,\"delegate_color\":\"#ff0000\",\"section_list\":["
                + "{\"id\":10,\"path\":\"M0 0L100 0L100 100L0 100Z\",\"label_pos\":\"50 50 20\"},"
                + "{\"id\":11,\"path\":\"M0 120L10 120L10 130Z\",\"label_pos\":\"5 125 0\"}]},"
                + "{\"id\":2,\"delegate_color\":\"#0000ff\",\"section_list\":["
                + "{\"id\":20,\"path\":\"M100 100L200 100L200 200L100 200Z\",\"label_pos\":\"150 150 20\"}]}]}";
        File configFile = new File(dir, "config");
        Files.write(configFile.toPath(), config.getBytes(StandardCharsets.UTF_8));

        // Parses the bytes read back from disk, not the string, so the written file is what the
        // parser sees.
        JSONArray groups = new JSONObject(new String(Files.readAllBytes(configFile.toPath()),
                StandardCharsets.UTF_8)).getJSONArray("group_list");
        SectionGroup red = SectionGroup.SectionGroupParser.parse(groups.getJSONObject(0));
        SectionGroup blue = SectionGroup.SectionGroupParser.parse(groups.getJSONObject(1));

        // The section with a zero label radius is dropped.
        assertEquals(1, red.sectionList.size());
        // "#ff0000" comes out as 0xffff0000: the six-digit colour gets full alpha.
        assertEquals(0xffff0000, red.delegateColor);
        Section square = red.sectionList.get(0);
        assertEquals(10, square.id);
        // groupId holds the parent group's id as a string, "1".
        assertEquals("1", square.groupId);
        // The right edge comes from the path's largest x, 100, within a 0.01 tolerance.
        assertEquals(100f, square.getBounds().right, 0.01f);

        HashSet<Integer> filled = new HashSet<>();
        // The right colour finds the section under the tap; the wrong colour finds nothing there.
        assertSame(square, red.findSectionAt(50, filled, 50));
        assertNull(blue.findSectionAt(50, filled, 50));
        // (150,150) lies inside blue's square, so blue returns section 20.
        assertEquals(20, blue.findSectionAt(150, filled, 150).id);
        // A filled section is not found again.
        filled.add(10);
        assertNull(red.findSectionAt(50, filled, 50));
    }

    @Test
    public void whiteFillAndStrokeOfAnOutlinePathAreApplied() {
        List<PathPaintItem> paths = new ArrayList<>();
        // parseSvgString returns true and appends one item per path to the given list.
        assertEquals(true, ServerDataStore.parseSvgString(paths,
                "<path style=\"fill:white;stroke:white\" d=\"M0 0L10 0L10 10Z\"/>"));

        PathPaintItem path = paths.get(0);
        assertEquals(Paint.Style.FILL, path.fillPaint.getStyle());
        assertEquals(Color.WHITE, path.fillPaint.getColor());
        assertEquals(Paint.Style.STROKE, path.strokePaint.getStyle());
        assertEquals(Color.WHITE, path.strokePaint.getColor());
    }
}
