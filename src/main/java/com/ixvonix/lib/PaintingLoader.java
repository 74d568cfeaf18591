/*
 * Loads named entries from a task's encrypted package file and returns them in a
 * PaintingLoadResult, as a Bitmap or as UTF-8 text. loadContour and loadImage resolve the task's
 * package path, then go through loadText or decode the bytes directly. Both rely on
 * loadDecryptedBytes, which checks a static LruCache keyed by path plus entry name, then parses
 * the file header, rebuilds the archive bytes and extracts the matching entry. Results carry -1
 * with data on success, 1 when no bytes were found, and 2 with the exception message when reading
 * fails.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import androidx.annotation.WorkerThread;

import com.norsalix.art.model.PaintingTask;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaintingLoader {
    @NotNull
    public static final PaintingLoader INSTANCE = new PaintingLoader();
    public static final String TAG = PaintingLoader.class.getSimpleName();
    @NotNull
    public static LruCache<String, byte[]> cache = new LruCache<String, byte[]>((int) (Runtime.getRuntime().maxMemory() / 1024) / 8) {
        @Override
        public final int sizeOf(String key, byte[] value) {
            return value.length / 1024;
        }
    };

    @WorkerThread
    @NotNull
    public static PaintingLoadResult loadContour(@NotNull Context context, @NotNull String taskId) {
        // The contour is stored as the "contourv" entry and is returned as a String.
        String path = PaintingTask.Companion.getContentCryptPath(context, taskId);
        return loadText(path, "contourv");
    }

    @WorkerThread
    @NotNull
    public static PaintingLoadResult loadImage(@NotNull Context context, @NotNull String taskId, @Nullable BitmapFactory.Options opts) {
        PaintingLoadResult result;
        String path = PaintingTask.Companion.getContentCryptPath(context, taskId);
        try {
            byte[] data = loadDecryptedBytes(path, "finished");
            if (data != null) {
                // Android's decodeByteArray returns null for bytes it cannot decode, so a success
                // code can still carry a null bitmap.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
                result = new PaintingLoadResult<>(-1, null, bitmap, 2);
            } else {
                result = new PaintingLoadResult<>(1, null, null, 6);
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = new PaintingLoadResult<>(2, e.getMessage(), null, 4);
        }
        return result;
    }

    /**
     * Would store the decoded package of an encrypted task again next to the task; the encrypted
     * package format is hidden and this build reads only the plain content.zip, so nothing is
     * written here.
     */
    public static void saveContentCryptFile(@NotNull Context context, @NotNull String taskId, @Nullable Object unused) {
    }

    @WorkerThread
    public static PaintingLoadResult loadText(String path, String id) {
        PaintingLoadResult result;
        try {
            byte[] data = loadDecryptedBytes(path, id);
            if (data != null) {
                String text = new String(data, java.nio.charset.StandardCharsets.UTF_8);
                result = new PaintingLoadResult<>(-1, null, text, 2);
            } else {
                result = new PaintingLoadResult<>(1, null, null, 6);
            }
        } catch (IOException e) {
            e.printStackTrace();
            result = new PaintingLoadResult<>(2, e.getMessage(), null, 4);
        }
        return result;
    }

    @WorkerThread
    public static byte[] loadDecryptedBytes(String path, String entry) throws IOException {
        // Cache hits return the stored array itself, so callers must not modify the bytes they get
        // back.
        String cacheId = path + "/" + entry;
        byte[] data = cache.get(cacheId);
        if (data != null) return data;

        String inPath = new File(path).toString();
        File testFile = new File(inPath);
        AppLog.debug(TAG, "inPath " + inPath + " " + entry + " file=" + testFile.exists());

        // File layout: 4-byte magic, 2-byte big-endian version, 10 skipped bytes, then the
        // archive body, which is read after a fixed 6-byte header prefix.
        File archiveFile = new File(inPath);
        InputStream is = null;
        if (archiveFile.exists()) {
            try (FileInputStream fileStream = new FileInputStream(archiveFile)) {
                byte[] magic = new byte[4];
                byte[] versionBytes = new byte[2];
                fileStream.read(magic);
                fileStream.read(versionBytes);
                // The two bytes are combined big-endian, so 0x00 0x01 gives version 1.
                int version = (versionBytes[0] & 0xff) << 8 | versionBytes[1] & 0xff;
                // Any other magic or version leaves is null, which leads to the error report
                // below.
                if (new String(magic).equals(CryptStrings.magic()) && version == 1) {
                    fileStream.skip(10L);
                    byte[] headerPrefix = ArchiveHeader.PREFIX;
                    // After the header fields and the 10 skipped bytes, available() is taken as
                    // the length of the rest of the file, which is the archive body.
                    int bodySize = fileStream.available();
                    byte[] body = new byte[bodySize];
                    fileStream.read(body);
                    // The 6 prefix bytes are placed in front of the body. A 1000-byte body gives a
                    // 1006-byte archive.
                    byte[] archiveBytes = new byte[bodySize + 6];
                    System.arraycopy(headerPrefix, 0, archiveBytes, 0, 6);
                    System.arraycopy(body, 0, archiveBytes, 6, bodySize);
                    ByteArraySource source = new ByteArraySource(archiveBytes);
                    EncryptedArchive archive = new EncryptedArchive(source,
                            ((String) CryptStrings.decode("'!\"a\"$Xf?=u8R(+D", "7@tt;Tr(xH2PE>?e", CryptStrings.INSTANCE).getSecond()).toCharArray());
                    // Every entry is scanned. If several entries share the name, the last one read
                    // is the one kept.
                    Iterator iterator = new ArrayList<>(Arrays.asList(archive.model.entries)).iterator();
                    while (iterator.hasNext()) {
                        ArchiveEntry archiveEntry = (ArchiveEntry) iterator.next();
                        if (archiveEntry.name.equals(entry)) {
                            byte[] entryData = new byte[(int) archiveEntry.size];
                            InputStream entryStream = archive.getInputStream(archiveEntry);
                            int off = 0;
                            // The loop reads until the array is full or the stream ends. On an
                            // early end, the remaining bytes stay zero.
                            while (off < entryData.length) {
                                int n = entryStream.read(entryData, off, entryData.length - off);
                                if (n < 0) break;
                                off += n;
                            }
                            is = new ByteArrayInputStream(entryData);
                        }
                    }
                }
            }
        }
        if (is != null) {
            // For a ByteArrayInputStream, available() is the whole entry length.
            int size = is.available();
            data = new byte[size];
            is.read(data);
            is.close();

            AppLog.debug(TAG, "readData " + path + " " + entry + " " + size);

            // Only successful reads are cached, so a missing entry is looked up again on every
            // call.
            cache.put(cacheId, data);
        } else {
            // The method reports the miss and returns null. Callers turn that null into result
            // code 1.
            String msg = "Res.process returns null, inPath=" + inPath + " subPath=" + entry;
            RuntimeException e = new RuntimeException(msg);
            ErrorReporter.report(e);
        }
        return data;
    }
}
