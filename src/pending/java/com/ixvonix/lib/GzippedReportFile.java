/*
 * Crash-report session file that holds raw bytes under a filename and a key. asFilePayload gzips
 * the bytes in memory into a Crashlytics FilesPayload.File, while getStream returns the
 * uncompressed bytes. Both methods treat null or empty contents as absent and return null.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public final class GzippedReportFile implements SessionFile {

    @NonNull
    public final String filename;
    @NonNull
    public final String key;
    @Nullable
    public final byte[] contents;

    /**
     * The arguments come in the order filename, contents, key, which differs from the field order.
     */
    public GzippedReportFile(@NonNull String str, @Nullable byte[] bArr, @NonNull String str2) {
        this.filename = str;
        this.key = str2;
        this.contents = bArr;
    }

    @Override
    @NonNull
    public final String getKey() {
        return this.key;
    }

    @Override
    @Nullable
    public final CrashlyticsReport.FilesPayload.File asFilePayload() {
        byte[] bArr;
        boolean z;
        bArr = null;
        byte[] bArr2 = this.contents;
        // z marks null or empty contents; in that case nothing is compressed and the method
        // returns null.
        if (bArr2 != null && bArr2.length != 0) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                    try {
                        gZIPOutputStream.write(this.contents);
                        // finish writes the gzip trailer before the buffer is read; without it,
                        // toByteArray would return an incomplete gzip stream.
                        gZIPOutputStream.finish();
                        bArr = byteArrayOutputStream.toByteArray();
                    } catch (Throwable th) {
                        try {
                            gZIPOutputStream.close();
                        } catch (Throwable th2) {
                            th.addSuppressed(th2);
                        }
                        throw th;
                    }
                    gZIPOutputStream.close();
                } catch (Throwable th3) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                byteArrayOutputStream.close();
            } catch (IOException unused) {
                bArr = null;
            }
        }
        return bArr != null ? CrashlyticsReport.FilesPayload.File.builder().setContents(bArr).setFilename(this.filename).build() : null;
    }

    @Override
    @Nullable
    public final InputStream getStream() {
        byte[] bArr = this.contents;
        if (bArr == null || bArr.length == 0) {
            return null;
        }
        // Each call returns a new stream over the same array, starting at byte zero.
        return new ByteArrayInputStream(this.contents);
    }
}
