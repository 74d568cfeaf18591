package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.WorkerThread;

import com.norsalix.art.model.PaintingTask;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads the contour (SVG text) and the finished image of a pure-colour picture while its config
 * is parsed, and keeps them by task id for the renderer.
 */
public final class TaskResourceLoader {
    private static final String TAG = "TaskResourceLoader";

    /**
     * Keyed by task id, so a later load of the same id replaces the entry.
     */
    public static final ConcurrentHashMap<String, Resources> loaded = new ConcurrentHashMap<>();

    /**
     * Reads the unpacked content.zip files. A missing or unreadable file leaves its part null.
     */
    @WorkerThread
    public static void loadPlain(@NotNull Context context, @NotNull PaintingTask task, @NotNull String contourPath, @NotNull String finishedPath) {
        String contour = null;
        if (FileUtils.exists(contourPath)) {
            try {
                // The whole file is read into memory as UTF-8.
                contour = new String(Files.readAllBytes(new File(contourPath).toPath()), StandardCharsets.UTF_8);
            } catch (IOException e) {
                // On failure the contour stays null and the finished image is still loaded.
                AppLog.error(TAG, "Fail to read contour", e);
            }
        }
        // decodeFile gives null for a file it cannot decode, so finished may be null even when the
        // file exists.
        Bitmap finished = FileUtils.exists(finishedPath) ? BitmapFactory.decodeFile(finishedPath) : null;
        // An entry is stored even when both parts are null, so get returns non-null after
        // loadPlain.
        loaded.put(task.getId(), new Resources(contour, finished));
    }

    /**
     * The encrypted package (content_crypt) is not read by this build; nothing is loaded.
     */
    @WorkerThread
    public static void loadEncrypted(@NotNull Context context, @NotNull PaintingTask task) {
        // Removes any earlier entry, so the renderer finds nothing for this task rather than stale
        // resources.
        loaded.remove(task.getId());
    }

    /**
     * Null when the task was never loaded or was last loaded through loadEncrypted.
     */
    public static @Nullable Resources get(@NotNull String taskId) {
        return loaded.get(taskId);
    }

    public static final class Resources {
        public final @Nullable String contourSvg;
        public final @Nullable Bitmap finished;

        public Resources(@Nullable String contourSvg, @Nullable Bitmap finished) {
            this.contourSvg = contourSvg;
            this.finished = finished;
        }
    }
}
