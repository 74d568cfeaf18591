/*
 * Declares a download client built on FileTransporter whose request pairs a socket address with a
 * file request, and TransporterRequest is a mutable holder compared field by field.
 */
package com.ixvonix.lib

import com.tonyodev.fetch2core.server.FileRequest
import java.net.InetSocketAddress

interface FileServerDownloader : DownloadClient<FileTransporter, FileServerDownloader.TransporterRequest> {
    class TransporterRequest {

        @JvmField
        var inetSocketAddress: InetSocketAddress = InetSocketAddress(0)
        @JvmField
        var fileRequest: FileRequest = FileRequest(0)
        /**
         * Two requests are equal only when both fields are equal, and hashCode mixes the same two
         * fields, so equal requests hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TransporterRequest

            return if (inetSocketAddress != other.inetSocketAddress) false
            else fileRequest == other.fileRequest
        }

        override fun hashCode(): Int {
            var result = inetSocketAddress.hashCode()
            result = 31 * result + fileRequest.hashCode()
            return result
        }

        override fun toString(): String {
            return "TransporterRequest(inetSocketAddress=$inetSocketAddress, fileRequest=$fileRequest)"
        }
    }
}
