package com.ixvonix.lib;

import android.net.Uri;

import java.io.File;

/**
 * The image a {@link TiledScaleImageView} shows, named by its uri.
 */
public final class ImageSources {
    public final Uri uri;

    private ImageSources(Uri uri) {
        this.uri = uri;
    }

    /** The contour picture of a task, kept at the given file path. */
    public static ImageSources fromSvgPath(String path) {
        // Uri.fromFile builds a file uri from the path as given; nothing checks here that the file
        // exists.
        return new ImageSources(Uri.fromFile(new File(path)));
    }

    public static ImageSources uri(Uri uri) {
        return new ImageSources(uri);
    }
}
