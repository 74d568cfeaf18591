package com.ixvonix.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A picture package enqueued through DownloadManager2 is fetched from a local server into the file
 * the request names, with progress and completion reported under the picture's task id.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturePackageDownloadTest {

    @Test
    public void packageDownloadCompletesToFile() throws Exception {
        // The fixed seed 7 makes the 300,000 bytes the same on every run, so the file can be
        // compared byte for byte.
        byte[] zip = new byte[300_000];
        new Random(7).nextBytes(zip);
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pkg/content.zip", exchange -> {
            // The exact length is declared up front, so the client knows the total size.
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // The body goes out in 30 flushed chunks of 10,000 bytes, so the data arrives in
                // pieces rather than all at once.
                for (int i = 0; i < zip.length; i += 10_000) {
                    out.write(zip, i, Math.min(10_000, zip.length - i));
                    out.flush();
                }
            }
        });
        server.start();
        try {
            Context context = ApplicationProvider.getApplicationContext();
            // The target sits under the app's external files directory, in a folder named by task
            // id 7.
            File target = new File(context.getExternalFilesDir(null), "painting_task/7/content.zip");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pkg/content.zip";
            List<String> events = new ArrayList<>();
            DownloadManager2.enqueueDownload("7", url, target.getPath(), new DownloadManager2.DownloadCallback() {
                @Override
                public void onError(String taskId, String error, Throwable throwable) {
                    events.add("error " + taskId + " " + error);
                }

                @Override
                public void onCompleted(String taskId) {
                    events.add("completed " + taskId);
                }

                @Override
                public void onProgress(int progress, String taskId) {
                    events.add("progress " + taskId + " " + progress);
                }
            });
            // The 20-second deadline keeps a stalled download from hanging the test. Running out
            // of time fails at the assertions below.
            long deadline = System.currentTimeMillis() + 20_000;
            while (events.stream().noneMatch(e -> e.startsWith("completed") || e.startsWith("error"))
                    && System.currentTimeMillis() < deadline) {
                // Under Robolectric, work posted to the main looper runs only when it is idled, so
                // callbacks delivered there would otherwise never arrive.
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // Completion must be the last event reported, after every progress update.
            assertEquals("completed 7", events.get(events.size() - 1));
            assertTrue(events.contains("progress 7 100"));
            assertArrayEquals(zip, Files.readAllBytes(target.toPath()));
        } finally {
            // A delay of 0 closes the server at once, even if the download failed.
            server.stop(0);
        }
    }
}
