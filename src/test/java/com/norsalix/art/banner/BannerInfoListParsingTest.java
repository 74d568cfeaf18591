package com.norsalix.art.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bluelinelabs.logansquare.LoganSquare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home banners answered by the content API go through the app's LoganSquare mappers. */
@RunWith(RobolectricTestRunner.class)
public class BannerInfoListParsingTest {

    @Test
    public void parsesBannersWithTheme() throws Exception {
        // The second banner has no theme and no other fields, so it shows that a missing nested
        // object parses to null.
        String json = "{\"banner_list\":[{\"id\":\"b1\",\"type\":16,\"image_url\":\"img\",\"event_id\":\"e1\","
                + "\"index\":3,\"theme\":{\"theme_id\":\"t1\",\"title\":\"Spring\"}},"
                + "{\"id\":\"b2\",\"type\":0,\"content\":\"hello\"}]}";

        BannerInfoList list = LoganSquare.parse(json, BannerInfoList.class);

        assertEquals(2, list.bannerInfos.size());
        BannerInfo first = list.bannerInfos.get(0);
        assertEquals(16, first.type);
        assertEquals("e1", first.eventId);
        assertEquals(3, first.index);
        assertEquals("Spring", first.theme.title);
        assertEquals("hello", list.bannerInfos.get(1).content);
        assertNull(list.bannerInfos.get(1).theme);

        // The round trip checks that the serializer writes the nested theme back under "theme_id".
        BannerInfoList again = LoganSquare.parse(LoganSquare.serialize(list), BannerInfoList.class);
        assertEquals("t1", again.bannerInfos.get(0).theme.themeId);
    }
}
