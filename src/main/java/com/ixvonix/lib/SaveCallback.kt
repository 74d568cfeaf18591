package com.ixvonix.lib

import java.io.File

/**
 * Told when a picture has been written to a file, for example the greeting card image to share.
 */
interface SaveCallback {
    /**
     * Called with the file the picture was written to.
     */
    fun onSaved(file: File)
}
