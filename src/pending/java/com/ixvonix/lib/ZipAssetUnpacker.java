/*
 * Extracts the bundled tasks.zip asset into the painting root directory and reports the result to
 * a single-value emitter. Entries are handled in archive order. Each name is shortened, metadata
 * entries are logged and skipped, directories are created and their names collected, and a file is
 * written only if it does not already exist. The list of collected directory names is the success
 * value. An IOException, or an archive with no directory entries, ends in onError instead.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.jetbrains.annotations.NotNull;

public final class ZipAssetUnpacker implements ListCallback<List<? extends String>> {
    public final Context context;

    public ZipAssetUnpacker(Context context) {
        this.context = context;
    }

    @Override // com.ixvonix.lib.ListCallback
    public final void emit(@NotNull SingleCreator.Emitter emitter) {
        Pair pair;
        Context context = this.context;
        int flags = FileUtils2.FLAG_NONE;
        // Entry names are appended to this string with no separator added between them.
        String path = PaintingTaskUtils.getRootPath(context);
        AppLog.debug("ba1", "unpackZipAssetsTask path: " + path);
        ArrayList arrayList = new ArrayList();
        try {
            ZipInputStream zipInputStream = new ZipInputStream(context.getAssets().open("tasks.zip"));
            byte[] buffer = new byte[1024];
            while (true) {
                ZipEntry nextEntry = zipInputStream.getNextEntry();
                if (nextEntry == null) {
                    break;
                }
                String name = nextEntry.getName();
                // Strip the leading archive folder from every non-metadata entry
                if (!name.startsWith("__MACOSX/") && name.length() > 5) {
                    name = name.substring(5);
                }
                // Checked after trimming, so a name that begins with the metadata prefix only once
                // trimmed is also skipped.
                if (name.startsWith("__MACOSX/")) {
                    AppLog.warning("ba1", "unpackZipAssetsTask error filename " + name);
                } else if (nextEntry.isDirectory()) {
                    File file = new File(path + name);
                    if (!file.exists() || !file.isDirectory()) {
                        file.mkdirs();
                    }
                    // Only the last path segment is collected. A directory that already existed on
                    // disk is still added to the list.
                    arrayList.add(file.getName());
                } else if (!new File(path + name).exists()) {
                    // No parent directories are created here. A missing parent makes this open
                    // throw, and the whole unpack then ends in the catch.
                    FileOutputStream fileOutputStream = new FileOutputStream(path + name);
                    while (true) {
                        int read = zipInputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.close();
                }
                zipInputStream.closeEntry();
            }
            zipInputStream.close();
            pair = new Pair(arrayList, null);
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.error("ba1", "unpackZip fail", e);
            // The pair carries either the list or the error, never both, and the branches below
            // test the error first.
            pair = new Pair(null, e);
        }
        Throwable error = (Throwable) pair.second;
        if (error != null) {
            emitter.onError(error);
            return;
        }
        List list = (List) pair.first;
        boolean hasEntries = true;
        // An archive holding only files or skipped entries yields an empty list and an error here,
        // even though files may already have been written.
        if (list == null || list.isEmpty()) {
            hasEntries = false;
        }
        if (hasEntries) {
            emitter.onSuccess(list);
        } else {
            emitter.onError(new Exception("task resource list is empty"));
        }
    }
}
