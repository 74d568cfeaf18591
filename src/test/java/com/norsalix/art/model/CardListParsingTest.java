package com.norsalix.art.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.bluelinelabs.logansquare.LoganSquare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content API's card lists go through the app's LoganSquare mappers. */
@RunWith(RobolectricTestRunner.class)
public class CardListParsingTest {

    @Test
    public void parsesCardListAndWritesItBack() throws Exception {
        String json = "{\"card_list\":[{\"id\":\"7\",\"type\":\"4\",\"ori_layout\":2,"
                + "\"reference_key\":\"animals\",\"priority\":3,\"unknown\":{\"a\":[1]}},"
                + "{\"id\":\"8\",\"type\":\"11\"}]}";

        CardList list = LoganSquare.parse(json, CardList.class);

        assertEquals(2, list.getCardList().size());
        Card first = list.getCardList().get(0);
        assertEquals("7", first.getId());
        assertEquals(2, first.getOriLayout());
        assertEquals("animals", first.getReferenceKey());
        assertEquals(3, first.getPriority());
        Bundle report = first.getReportBundle();
        assertEquals("category", report.getString("type"));
        assertEquals("animals", report.getString("category"));
        assertEquals("ad", list.getCardList().get(1).getReportBundle().getString("type"));

        CardList again = LoganSquare.parse(LoganSquare.serialize(list), CardList.class);
        assertEquals(list, again);
    }

    @Test
    public void colorPriceWithNullIdParses() throws Exception {
        ColorPrice price = LoganSquare.parse("{\"id\":null,\"unit_price\":3}", ColorPrice.class);

        assertEquals("", price.getId());
        assertEquals(3, price.getUnitPrice());
    }

    @Test
    public void missingListIsEmpty() throws Exception {
        assertTrue(LoganSquare.parse("{}", CardList.class).getCardList().isEmpty());
    }
}
