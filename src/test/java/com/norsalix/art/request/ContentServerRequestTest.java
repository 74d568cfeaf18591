package com.norsalix.art.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvonix.lib.ModuleEventTask;
import com.ixvonix.lib.TaskEventTask;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PaintingTaskBriefList;
import com.norsalix.art.tasklist.LibraryTaskList;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** The app's CommonApi reads its category lists from the run's content server (stubs/content) and posts its event reports there. */
@RunWith(RobolectricTestRunner.class)
public class ContentServerRequestTest {
    @Test
    public void fetchesCategoriesAndTheirPictures() throws Exception {
        CommonApi api = RequestManager.INSTANCE.getCommonApi();

        Response<ResultData<LibraryTaskList>> categories = api.getLibraryTaskList("library", 0).execute();
        assertTrue(categories.isSuccessful());
        LibraryTaskList library = categories.body().data;
        assertEquals(4, library.getTaskList().size());
        assertEquals("shapes", library.getTaskList().get(0).getId());
        assertEquals("Shapes", library.getTaskList().get(0).getName().getEnglish());

        Response<ResultData<PaintingTaskBriefList>> shapes = api.getPaintingTaskList("shapes", 1, 20, 0, false).execute();
        assertTrue(shapes.isSuccessful());
        PaintingTaskBrief first = shapes.body().data.getFullList().get(0);
        assertEquals("quads", first.getId());
        assertEquals("Four Squares", first.getTitle());
        assertEquals(TestContentServer.url() + "files/quads/content.zip", first.getUrl());

        assertFalse(api.getPaintingTaskList("no-such-category", 1, 20, 0, false).execute().isSuccessful());
    }

    @Test
    public void parsedPictureListIsTheDisplayedList() throws Exception {
        PaintingTaskBriefList shapes = RequestManager.INSTANCE.getCommonApi()
                .getPaintingTaskList("shapes", 1, 20, 0, false).execute().body().data;

        assertFalse(shapes.getFullList().isEmpty());
        assertEquals(shapes.getFullList(), shapes.getDisplayList());
    }

    @Test
    public void eventReportsCarryWhatTheyReport() throws Exception {
        assertTrue(new ModuleEventTask("module-7", new ArrayList<>(List.of("quads", "stripes"))).call());
        assertTrue(new TaskEventTask("quads", "shapes", false, 3, true).call());

        String reports = new String(new URL(TestContentServer.url() + "coloring/eventReport").openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(reports, reports.contains("{\"moduleId\":\"module-7\",\"resIdList\":[\"quads\",\"stripes\"]}"));
        assertTrue(reports, reports.contains("{\"taskId\":\"quads\",\"taskListKey\":\"shapes\",\"isLegacySource\":false,\"taskIndex\":3,\"isResourceLoaded\":true}"));
    }
}
