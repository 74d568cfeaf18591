/*
 * File helpers for copying and reading files, saving a bitmap as a JPEG in the shared image store,
 * extracting zip archives and locating a cache subdirectory. The methods share no state and can be
 * called in any order. Extraction passes each entry name through resolveEntryFile, which rejects
 * names that resolve outside the target directory and so makes unzip return false. Cache lookup
 * tries external app storage first, then the compat external cache dirs, then the internal cache.
 */
package com.ixvonix.lib;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.DeveloperActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class FileUtils2 {

    public static final int FLAG_NONE = 0;

    /**
     * Creates or overwrites dst with the bytes of src, copied in 1 KB chunks. Try-with-resources
     * closes both streams even when a read or write throws, and a missing src fails before dst is
     * opened.
     */
    public static void copyFile(File src, File dst) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }



    /**
     * Every line, including the last, is followed by a newline, so line endings are normalized and
     * a file without a final newline gains one. An empty file gives an empty string. Open and read
     * failures are logged and rethrown, while a failure to close is only logged.
     */
    public static String readFile(@NonNull String fileName) throws IOException, ClassNotFoundException
    {
        BufferedReader reader = null;
        try {
            File file = new File(fileName);
            StringBuilder stringBuilder = new StringBuilder();
            reader = new BufferedReader(new FileReader(file));
            String line;
            String ls = "\n";
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append(ls);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            AppLog.warning("ba1", "Fail to load from file cache: " + e);
            e.printStackTrace();
            throw e;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    AppLog.warning("ba1", "Fail to close file cache: " + e);
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Inserts an image row with title, description, taken time and JPEG type, writes the bitmap
     * into it at quality 90, and returns the row's content URI as a string. A null source, or any
     * exception after the row exists, deletes the row so no empty entry is left, and null is
     * returned. Null is also returned when the insert yields no URI.
     */
    @Nullable
    public static String insertImage(ContentResolver cr, Bitmap source, String title, String description) {

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        Uri uri = null;
        OutputStream imageOut;
        String savedImageURL = null;
        try {
            uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                if (source != null) {
                    imageOut = cr.openOutputStream(uri);
                    try {
                        source.compress(Bitmap.CompressFormat.JPEG, 90, imageOut);
                    } finally {
                        imageOut.close();
                    }

                    // Asks the store for the mini thumbnail of the new row by its id; the returned
                    // bitmap is discarded.
                    MediaStore.Images.Thumbnails.getThumbnail(cr, ContentUris.parseId(uri), MediaStore.Images.Thumbnails.MINI_KIND, null);
                } else {
                    AppLog.warning("ba1", "Failed to create thumbnail, removing original");
                    cr.delete(uri, null, null);
                    uri = null;
                }
            }
        } catch (Exception e) {
            if (DeveloperActivity.developerScreenOpened)
                Log.e("ba1", "Failed to insert image", e);
            if (uri != null) {
                cr.delete(uri, null, null);
                uri = null;
            }
        }

        if (uri != null) {
            savedImageURL = uri.toString();
        }

        return savedImageURL;
    }

    /**
     * Each entry name is appended directly to path, so path needs a trailing separator, as in
     * "/sdcard/out/" plus "a/b.png". Returns true once all entries are written and false on any
     * IOException, including an entry rejected by resolveEntryFile. Entries extracted before a
     * failure stay on disk.
     */
    public static boolean unzip(String zipname, String path) {
        String _location = path;
        AppLog.info("ba1", "unpackZip, zipname: " + zipname + ", path: " + path);
        try {
            FileInputStream fin = new FileInputStream(zipname);
            ZipInputStream zin = new ZipInputStream(new BufferedInputStream(fin));
            ZipEntry ze;
            while ((ze = zin.getNextEntry()) != null) {
                String path2 = ze.getName();
                File entryFile = resolveEntryFile(_location, path2);

                if (ze.isDirectory()) {
                    File unzipFile = entryFile;
                    unzipFile.mkdirs();
                } else {
                    FileOutputStream fout = new FileOutputStream(entryFile);
                    final int BUFFER = 1024;
                    byte[] buffer = new byte[BUFFER];
                    int size = 0;

                    while ((size = zin.read(buffer)) != -1) {
                        fout.write(buffer, 0, size);
                    }
                    fout.close();
                    zin.closeEntry();
                }
            }
            zin.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            AppLog.error("ba1", "unpackZip fail", e);
            return false;
        }
    }

    /**
     * Finds the base directory by appending a character and taking the parent, so "/data/out/"
     * gives "/data/out". The target's canonical path, with ".." and links resolved, must equal the
     * base or lie beneath it. For example "../x" becomes "/data/x", which lacks the prefix
     * "/data/out/" and throws. The separator in the prefix also stops a sibling such as
     * "/data/output" from passing.
     */
    private static File resolveEntryFile(String location, String entryName) throws IOException {
        File baseDir = new File(location + "x").getAbsoluteFile().getParentFile();
        String basePath = baseDir.getCanonicalPath();
        File target = new File(location + entryName);
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
        return target;
    }

    /**
     * Picks a cache root, then creates and returns the named subdirectory under it. The root is
     * the app folder on primary external storage, else the first compat external cache dir, else
     * the internal cache. The final mkdirs result is not checked.
     */
    @NonNull
    public static File getCacheDirectory(@NonNull Context context, @NonNull String path) {
        File cacheDir = null;
        try {
            final String cacheDirPath = Environment.getExternalStorageDirectory() + "/Android/data/" + PaintingApplication.appPackageName + "/cache";
            File cacheDirFile = new File(cacheDirPath);
            if (cacheDirFile.exists() && cacheDirFile.isDirectory()) {
                cacheDir = cacheDirFile;
            } else {
                if (cacheDirFile.mkdirs())
                    cacheDir = cacheDirFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the external path could not be used or creating it threw. A Throwable here
        // resets the root to null so that the internal cache is used.
        if (cacheDir == null) {
            try {
                File[] cacheDirs = ContextCompat.getExternalCacheDirs(context);
                if (cacheDirs != null && cacheDirs.length > 0) {
                    cacheDir = cacheDirs[0];
                    if (cacheDir != null)
                        if (!cacheDir.exists() || !cacheDir.isDirectory()) {
                            cacheDir.mkdirs();
                        }
                }
            } catch (Throwable t) {
                cacheDir = null;
                if (DeveloperActivity.developerScreenOpened)
                    Log.e("ba1", "fail to get cache dir", t);
            }
        }
        // Fall back to the internal cache directory
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        File file = new File(cacheDir, path);

        if (!file.exists() || !file.isDirectory())
            file.mkdirs();
        return file;
    }

}
