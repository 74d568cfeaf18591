/*
 * Opens a content URI as an asset file, asking the provider for any image MIME type.
 */
package com.ixvonix.lib;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ImageAssetOpener {
  public static AssetFileDescriptor openImageAsset(
      ContentResolver contentResolver, Uri uri, Bundle opts) throws FileNotFoundException {
    // The null last argument means no CancellationSignal; the call throws FileNotFoundException
    // when the provider cannot supply the file.
    return contentResolver.openTypedAssetFile(uri, "image/*", opts, null);
  }
}
