/*
 * Receives MediaCodec frame-rendered callbacks and forwards them according to kind. Kinds 0 and 1
 * cast listener to VideoRenderer.FrameRenderedHandler and pass on only the presentation time.
 * Every other kind passes the adapter, listener, codec and both times to the static
 * SynchronousMediaCodecAdapter.a. target and listener must match the kind, because each case casts
 * them.
 */
package com.ixvonix.lib;

import android.media.MediaCodec;

import io.bidmachine.media3.exoplayer.mediacodec.MediaCodecAdapter;
import io.bidmachine.media3.exoplayer.mediacodec.SynchronousMediaCodecAdapter;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {
    /**
     * Chosen at construction; 0 and 1 select the two codec adapter types, and any other value
     * selects the synchronous media3 adapter.
     */
    public final int kind;
    public final Object target;
    public final Object listener;
    public FrameRenderListener(final int kind, final Object target, final Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        switch (kind) {
            case 0 : {
                // The cast checks that target matches kind 0; a mismatched target throws
                // ClassCastException.
                final AsyncCodecAdapter adapter = (AsyncCodecAdapter) target;
                final CodecAdapter.FrameListener frameListener = (CodecAdapter.FrameListener) listener;
                ((VideoRenderer.FrameRenderedHandler) frameListener).onFrameRendered(presentationTimeUs);
                break;
            }

            case 1 : {
                final SyncCodecAdapter adapter = (SyncCodecAdapter) target;
                final CodecAdapter.FrameListener frameListener = (CodecAdapter.FrameListener) listener;
                ((VideoRenderer.FrameRenderedHandler) frameListener).onFrameRendered(presentationTimeUs);
                break;
            }

            default : {
                final SynchronousMediaCodecAdapter adapter = (SynchronousMediaCodecAdapter) target;
                final MediaCodecAdapter.OnFrameRenderedListener frameListener = (MediaCodecAdapter.OnFrameRenderedListener) listener;
                SynchronousMediaCodecAdapter.a(adapter, frameListener, codec, presentationTimeUs, nanoTime);
                break;
            }
        }
    }
}
