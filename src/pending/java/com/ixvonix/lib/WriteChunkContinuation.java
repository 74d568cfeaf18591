/*
 * Holds a suspended writeChunkToFile call's state across its suspension points in the media
 * downloader. invokeSuspend stores the resumed result and re-enters writeChunkToFile with this
 * object, which picks up at the step named by label.
 */
package com.ixvonix.lib;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ChunkedMediaDownloader.kt */
@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.ChunkedMediaDownloaderImpl", f = "ChunkedMediaDownloader.kt", l = {269, 271}, m = "writeChunkToFile")
public final class WriteChunkContinuation extends ContinuationImpl {
    // chunk, downloader and file keep the call's locals alive while it is suspended.
    public DownloadChunk chunk;
    public MediaDownloader downloader;
    public File file;
    public int label;
    public final MediaDownloader owner;
    public Object result;

    public WriteChunkContinuation(MediaDownloader downloader, Continuation<? super WriteChunkContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = downloader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) throws IOException {
        this.result = obj;
        // Setting the sign bit tells writeChunkToFile that this continuation is resuming, so it
        // reuses it rather than wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return MediaDownloader.writeChunkToFile(this.owner, null, null, this);
    }
}
