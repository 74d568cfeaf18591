/*
 * Moves SurfaceTexture frame notifications onto the Handler's thread: onFrameAvailable posts this
 * object, and run then latches the newest frame into its texture with updateTexImage.
 */
package com.ixvonix.lib;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi
public final class FrameTextureUpdater implements SurfaceTexture.OnFrameAvailableListener, Runnable {
    public static final int[] CONFIG_ATTRIBUTES = {12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 0, 12327, 12344, 12339, 4,
            12344};

    public final Handler handler;
    public final int[] textureIds;

    @Nullable
    public EGLDisplay display;

    @Nullable
    public EGLContext context;

    @Nullable
    public EGLSurface surface;

    @Nullable
    public SurfaceTexture surfaceTexture;

    public FrameTextureUpdater(Handler handler) {
        this.handler = handler;
        this.textureIds = new int[1];
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Only posts; updateTexImage has to run on the thread where the texture's GL context is
        // current, not on the callback thread.
        this.handler.post(this);
    }

    @Override
    public final void run() {
        SurfaceTexture surfaceTexture = this.surfaceTexture;
        // Until surfaceTexture is assigned, posted runs do nothing.
        if (surfaceTexture != null) {
            try {
                // Any RuntimeException here is swallowed so that a late frame cannot crash the
                // handler thread.
                surfaceTexture.updateTexImage();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
