/*
 * Lazily builds one shared disk cache in an "image_cache" folder under the app cache directory.
 * Locking on the holder makes concurrent first calls create only one instance, and every later
 * call returns that same cache.
 */
package com.ixvonix.lib

import okio.Path.Companion.toOkioPath

class ImageCacheProvider(val holder: ImageLoaderFactory.Options) : () -> ImageDiskCache {
    override fun invoke(): ImageDiskCache {
        val context = holder.context
        return synchronized(ImageCacheHolder.INSTANCE) {
            var diskCache = ImageCacheHolder.diskCache
            if (diskCache == null) {
                val builder = DiskCacheSettings.Builder()
                val cacheDir = context.cacheDir
                // Creates the cache directory if needed; this is harmless when it already exists.
                cacheDir.mkdirs()
                builder.directory = cacheDir.resolve("image_cache").toOkioPath()
                diskCache = builder.build()
                ImageCacheHolder.diskCache = diskCache
            }
            diskCache
        }
    }
}
