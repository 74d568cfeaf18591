package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.model.Module;
import com.norsalix.art.model.PaintingTaskBrief;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A module, opened as the module list opens it, lists its pictures from the content server. */
@RunWith(RobolectricTestRunner.class)
public class ModuleScreensTest {

    @Test
    public void moduleDetailListsItsPictures() throws InterruptedException {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Module module = new Module("featured", "Featured", Module.MODULE_TYPE_SQUARE, null, List.of());
        ModuleDetailActivity screen = Robolectric.buildActivity(ModuleDetailActivity.class,
                ModuleDetailActivity.Launcher.createModuleIntent(home, module)).setup().get();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 100 && screen.paintingTaskAdapter.getCurrentList() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        for (PaintingTaskBrief brief : screen.paintingTaskAdapter.getCurrentList()) {
            if (!brief.getId().isEmpty()) ids.add(brief.getId()); // an empty id heads a month
        }
        assertEquals(List.of("window", "stripes", "quads"), ids);
    }
}
