/*
 * Turns a series of bitmaps into an H.264 MP4 file by drawing each one with OpenGL ES onto the
 * input surface of a MediaCodec encoder, then passing the encoder's output to a MediaMuxer.
 * prepare must run first: it configures the codec, binds an EGL context to the codec's input
 * surface on the calling thread, and opens the muxer. Each drawFrame drains pending output and
 * then renders one bitmap, stamped from the shared presentationTimeUs counter that drainEncoder
 * advances for every buffer it writes. A final drainEncoder(true) flushes to end of stream, and
 * release tears everything down and resets the state fields to their initial values.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Size;
import android.view.Surface;

import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapVideoEncoder {
    private static final String MIME_TYPE = "video/avc";
    private static final int BIT_RATE = 2_000_000;
    /**
     * Written as the color-format key in prepare; frames reach the codec through its input
     * surface, not through byte buffers.
     */
    private static final int PIXEL_FORMAT = 0x7f000789;
    private static final int FRAME_RATE = 30;
    /**
     * The i-frame-interval key is in seconds, so a sync frame is requested every 8 seconds, which
     * is about every 240 frames at 30 fps.
     */
    private static final int I_FRAME_INTERVAL = 8;
    /**
     * Dequeue timeout in microseconds (10 ms), so each poll in drainEncoder waits at most that
     * long.
     */
    private static final int DEFAULT_TIMEOUT_US = 10000;

    public static final class OutputPaths {

        /**
         * Builds the output path by appending /paintColor.mp4 to the string form of the external
         * cache directory, so every call yields the same file name.
         */
        @NotNull
        public static String getOutputPath(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return context.getExternalCacheDir() + "/paintColor.mp4";
        }
    }

    @Nullable
    public MediaCodec mediaCodec;
    @Nullable
    public EGLDisplay eglDisplay;
    @Nullable
    public EGLContext eglContext;
    @Nullable
    public EGLSurface eglSurface;
    @Nullable
    public MediaMuxer muxer;
    /**
     * Stays -1 until drainEncoder handles the codec's format-change result and registers the
     * track; samples are then written to this index.
     */
    public int trackIndex = -1;
    @NotNull
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Timestamp in microseconds for the next frame: drawFrame reads it to stamp the surface, and
     * drainEncoder adds 33,333 per written buffer (1,000,000 / 30 with integer division).
     */
    public long presentationTimeUs;
    /**
     * Created on the first drawFrame, after prepare has made the EGL context current; release
     * drops it, so the next drawFrame builds a new one.
     */
    @Nullable
    public GlProgram glProgram;
    /**
     * Video dimensions set by prepare; drawFrame passes them to composite as the viewport.
     */
    @Nullable
    public Size size;
    /**
     * Codec-owned surface; rendered frames reach it through the EGL window surface built on top of
     * it.
     */
    @Nullable
    public Surface inputSurface;

    /**
     * Static, and works on the given encoder's fields. It must run on the thread that will later
     * call drawFrame, because it leaves the EGL context current on that thread.
     */
    public static void prepare(BitmapVideoEncoder encoder, String outVideoFilePath, float ratio) {
        try {
            Intrinsics.checkNotNullParameter(outVideoFilePath, "outVideoFilePath");
            encoder.mediaCodec = MediaCodec.createEncoderByType(MIME_TYPE);
            // Width is fixed at 512 and height scales with ratio, truncated toward zero: ratio 1.5
            // gives 512x768, and ratio 0.7 gives 512x358.
            Size videoSize = new Size(512, (int) (512 * ratio));
            encoder.size = videoSize;
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, videoSize.getWidth(), videoSize.getHeight());
            Intrinsics.checkNotNullExpressionValue(format, "createVideoFormat(mime, size.width, size.height)");
            format.setInteger("color-format", PIXEL_FORMAT);
            format.setInteger("bitrate", BIT_RATE);
            format.setInteger("frame-rate", FRAME_RATE);
            format.setInteger("i-frame-interval", I_FRAME_INTERVAL);
            MediaCodec mediaCodec = encoder.mediaCodec;
            Intrinsics.checkNotNull(mediaCodec);
            // Must come before createInputSurface, which MediaCodec allows only between configure
            // and start.
            mediaCodec.configure(format, null, null, 1);
            MediaCodec mediaCodec2 = encoder.mediaCodec;
            Intrinsics.checkNotNull(mediaCodec2);
            encoder.inputSurface = mediaCodec2.createInputSurface();
            encoder.eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            if (Intrinsics.areEqual(encoder.eglDisplay, EGL14.EGL_NO_DISPLAY)) {
                throw new RuntimeException("eglDisplay == EGL14.EGL_NO_DISPLAY: " + GLUtils.getEGLErrorString(EGL14.eglGetError()));
            }
            int[] version = new int[2];
            EGLDisplay display = encoder.eglDisplay;
            // Major and minor versions are written into slots 0 and 1 of version and are not read
            // afterwards.
            if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
                throw new RuntimeException("eglInitialize(): " + GLUtils.getEGLErrorString(EGL14.eglGetError()));
            }
            // Key/value pairs read up to the final terminator; the EGL_RECORDABLE_ANDROID pair
            // asks for a config that can render into a video encoder's surface.
            int[] configAttribs = {12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, EGLExt.EGL_RECORDABLE_ANDROID, 1, 12344};
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            // Only one config is requested, and configs[0] is used below; failure is detected
            // through eglGetError, and any code other than 12288 aborts.
            EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, configs.length, numConfigs, 0);
            int error = EGL14.eglGetError();
            if (error != 12288) {
                throw new RuntimeException(GLUtils.getEGLErrorString(error));
            }
            // Passing EGL_NO_CONTEXT means the new context shares objects with no other context.
            encoder.eglContext = EGL14.eglCreateContext(encoder.eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, new int[]{12440, 2, 12344}, 0);
            error = EGL14.eglGetError();
            if (error != 12288) {
                throw new RuntimeException(GLUtils.getEGLErrorString(error));
            }
            // Wraps the codec's input surface, so eglSwapBuffers in drawFrame hands each rendered
            // frame to the encoder.
            encoder.eglSurface = EGL14.eglCreateWindowSurface(encoder.eglDisplay, configs[0], encoder.inputSurface, new int[]{12344}, 0);
            error = EGL14.eglGetError();
            if (error != 12288) {
                throw new RuntimeException(GLUtils.getEGLErrorString(error));
            }
            EGLDisplay currentDisplay = encoder.eglDisplay;
            EGLSurface currentSurface = encoder.eglSurface;
            // Binds the context and surface for both drawing and reading on the calling thread;
            // every GL call in drawFrame and composite relies on this binding.
            if (!EGL14.eglMakeCurrent(currentDisplay, currentSurface, currentSurface, encoder.eglContext)) {
                throw new RuntimeException("eglMakeCurrent(): " + GLUtils.getEGLErrorString(EGL14.eglGetError()));
            }

            MediaCodec mediaCodec3 = encoder.mediaCodec;
            Intrinsics.checkNotNull(mediaCodec3);
            mediaCodec3.start();
            // The muxer is created here but started only in drainEncoder, once the codec reports
            // its output format, because a track cannot be added before then.
            encoder.muxer = new MediaMuxer(outVideoFilePath, 0);
        } catch (Throwable throwable) {
            // Any failure, checked or not, is rethrown unchanged; fields set before the failure
            // stay set, and release is what clears them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Moves every available encoded buffer into the muxer. With false it returns once a poll comes
     * back with -1; with true it first signals end of input and keeps polling until the flagged
     * last buffer has been written.
     */
    public final void drainEncoder(boolean endOfStream) {
        int outputBufferIndex;
        if (endOfStream) {
            MediaCodec mediaCodec = this.mediaCodec;
            Intrinsics.checkNotNull(mediaCodec);
            mediaCodec.signalEndOfInputStream();
        }
        while (true) {
            MediaCodec mediaCodec2 = this.mediaCodec;
            Intrinsics.checkNotNull(mediaCodec2);
            outputBufferIndex = mediaCodec2.dequeueOutputBuffer(this.bufferInfo, DEFAULT_TIMEOUT_US);
            if (outputBufferIndex >= 0) {
                MediaCodec mediaCodec3 = this.mediaCodec;
                Intrinsics.checkNotNull(mediaCodec3);
                ByteBuffer encodedData = mediaCodec3.getOutputBuffer(outputBufferIndex);
                // Replaces the codec's own timestamp with the local counter, so output times
                // follow buffer order at a fixed 30 fps spacing.
                this.bufferInfo.presentationTimeUs = presentationTimeUs;
                MediaMuxer mediaMuxer = this.muxer;
                Intrinsics.checkNotNull(mediaMuxer);
                int i = this.trackIndex;
                Intrinsics.checkNotNull(encodedData);
                mediaMuxer.writeSampleData(i, encodedData, this.bufferInfo);
                // Advances once per written buffer, not once per drawn frame: after three buffers
                // the counter stands at 99,999.
                this.presentationTimeUs += 1_000_000L / FRAME_RATE;
                MediaCodec mediaCodec4 = this.mediaCodec;
                Intrinsics.checkNotNull(mediaCodec4);
                mediaCodec4.releaseOutputBuffer(outputBufferIndex, false);
                // In end-of-stream mode this flag check is the loop's only normal exit.
                if ((this.bufferInfo.flags & 4) != 0) {
                    return;
                }
            } else {
                if (outputBufferIndex != -1) {
                    // On -2 the codec's output format becomes the muxer's single track and the
                    // muxer starts; this must happen before the first writeSampleData. Other
                    // negative results besides -1 just loop again.
                    if (outputBufferIndex == -2) {
                        MediaMuxer mediaMuxer2 = this.muxer;
                        Intrinsics.checkNotNull(mediaMuxer2);
                        MediaCodec mediaCodec5 = this.mediaCodec;
                        Intrinsics.checkNotNull(mediaCodec5);
                        this.trackIndex = mediaMuxer2.addTrack(mediaCodec5.getOutputFormat());
                        MediaMuxer mediaMuxer3 = this.muxer;
                        Intrinsics.checkNotNull(mediaMuxer3);
                        mediaMuxer3.start();
                    }
                    continue;
                }
                // On -1 a mid-stream drain returns, while an end-of-stream drain keeps polling
                // until the flagged buffer arrives.
                if (!endOfStream) {
                    return;
                }
            }
        }
    }

    /**
     * Renders one bitmap into the encoder's input surface at the current timestamp. prepare must
     * already have run on this thread. Pending output is drained first, so buffers from earlier
     * frames reach the muxer before the next frame is queued.
     */
    public final void drawFrame(@NotNull Bitmap bitmap) {
        if (this.glProgram == null) {
            this.glProgram = new GlProgram();
        }
        GlProgram glProgram = this.glProgram;
        if (glProgram != null) {
            drainEncoder(false);
            float[] stMatrix = new float[16];
            Matrix.setIdentityM(stMatrix, 0);
            // Flip vertically.
            Matrix.scaleM(stMatrix, 0, 1.0f, -1.0f, 1.0f);

            // A recycled bitmap is skipped: nothing is drawn or submitted, and the timestamp is
            // left unchanged.
            if (!bitmap.isRecycled()) {
                Size size = this.size;
                Intrinsics.checkNotNull(size);
                int width = size.getWidth();
                Size size2 = this.size;
                Intrinsics.checkNotNull(size2);
                int height = size2.getHeight();
                composite(bitmap, width, height, stMatrix);
                // The EGL call takes nanoseconds, hence the factor of 1000: a counter of 66,666 µs
                // stamps the frame at 66,666,000 ns.
                EGLExt.eglPresentationTimeANDROID(this.eglDisplay, this.eglSurface, this.presentationTimeUs * ((long) 1000));
                // Swapping submits the rendered frame to the codec through its input surface.
                EGL14.eglSwapBuffers(this.eglDisplay, this.eglSurface);
            }
        }
    }

    /**
     * Uploads the bitmap into the program's first texture again on every call, loads the supplied
     * matrix into the program's matrix uniform, and draws indexed geometry from the program's two
     * buffers.
     */
    private void composite(Bitmap regionTexture, int viewWidth, int viewHeight, @NotNull float[] stMatrix) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glUseProgram(this.glProgram.program);
        GLES20.glUniformMatrix4fv(this.glProgram.matrixHandle, 1, false, stMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.glProgram.textureIds[0]);
        // An alignment of 1 makes GL read pixel rows with no padding between them.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, regionTexture, 0);
        // Nearest filtering without mipmaps keeps the texture complete with only level 0 uploaded.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, this.glProgram.bufferIds[0]);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, this.glProgram.bufferIds[1]);
        GLES20.glEnableVertexAttribArray(this.glProgram.positionHandle);
        // The vertex buffer is interleaved at 20 bytes per vertex: three position floats at offset
        // 0, then two texture-coordinate floats at offset 12.
        GLES20.glVertexAttribPointer(this.glProgram.positionHandle, 3, GLES20.GL_FLOAT, false, 5 * 4, 0);
        GLES20.glEnableVertexAttribArray(this.glProgram.texCoordHandle);
        GLES20.glVertexAttribPointer(this.glProgram.texCoordHandle, 2, GLES20.GL_FLOAT, false, 5 * 4, 3 * 4);
        // Six indices from the bound element buffer, which makes two triangles.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_INT, 0);
    }

    /**
     * Frees the codec, the EGL objects, the input surface and the muxer, in that order, and resets
     * the state fields. The EGL handles end as their NO_ sentinels, so a second call skips the EGL
     * block; the codec and muxer are nulled, so their steps are skipped too.
     */
    public final void release() {
        this.glProgram = null;
        MediaCodec mediaCodec = this.mediaCodec;
        if (mediaCodec != null) {
            mediaCodec.stop();
        }
        MediaCodec mediaCodec2 = this.mediaCodec;
        if (mediaCodec2 != null) {
            mediaCodec2.release();
        }
        this.mediaCodec = null;

        if (!(Intrinsics.areEqual(this.eglDisplay, EGL14.EGL_NO_DISPLAY))) {
            EGL14.eglDestroySurface(this.eglDisplay, this.eglSurface);
            EGL14.eglDestroyContext(this.eglDisplay, this.eglContext);
            // Detaches the context from this thread before the display is terminated.
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(this.eglDisplay);
        }

        Surface surface = this.inputSurface;
        if (surface != null) {
            surface.release();
        }
        inputSurface = null;

        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        this.eglSurface = EGL14.EGL_NO_SURFACE;

        MediaMuxer muxer = this.muxer;
        if (muxer != null) {
            muxer.release();
        }
        this.muxer = null;
        size = null;
        // Track and timestamp go back to their initial values, so a later prepare starts at 0 with
        // no registered track.
        trackIndex = -1;
        presentationTimeUs = 0L;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so nothing is checked at run time and the original throwable
        // propagates as it is; the return type exists only so callers can write throw
        // sneakyThrow(...) and satisfy the compiler.
        throw (T) thrown;
    }

}
