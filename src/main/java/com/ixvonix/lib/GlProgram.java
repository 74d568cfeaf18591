package com.ixvonix.lib;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

/**
 * The GL state BitmapVideoEncoder draws a frame with: a textured full-screen quad (one vertex
 * buffer of x, y, z, u, v and six int indices), its shader program and the texture the bitmap is
 * uploaded to. Must be created on the thread that holds the encoder's EGL context.
 */
public final class GlProgram {
    private static final String VERTEX_SHADER =
            "uniform mat4 uMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = uMatrix * aPosition;\n"
            + "    vTexCoord = aTexCoord;\n"
            + "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform sampler2D sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, vTexCoord);\n"
            + "}\n";

    /** Corners of the quad: position x, y, z then texture u, v. */
    private static final float[] VERTICES = {
            -1f, -1f, 0f, 0f, 0f,
            1f, -1f, 0f, 1f, 0f,
            -1f, 1f, 0f, 0f, 1f,
            1f, 1f, 0f, 1f, 1f,
    };

    /**
     * Two triangles, (0, 1, 2) and (2, 1, 3), cover the quad. Both are counter-clockwise.
     */
    private static final int[] INDICES = {0, 1, 2, 2, 1, 3};

    public final int program;
    public final int matrixHandle;
    public final int positionHandle;
    public final int texCoordHandle;
    public final int[] textureIds = new int[1];
    /** The vertex buffer, then the index buffer. */
    public final int[] bufferIds = new int[2];

    public GlProgram() {
        // A current EGL context is needed on this thread, or the GL calls fail.
        program = GLES20.glCreateProgram();
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        // The log is read before the program is deleted, since it is lost with it.
        if (linked[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException("Could not link program: " + log);
        }
        // A location is -1 when the name is not an active uniform or attribute of the linked
        // program.
        matrixHandle = GLES20.glGetUniformLocation(program, "uMatrix");
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");

        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        // Under GLES 2.0, a texture whose size is not a power of two samples only with
        // CLAMP_TO_EDGE wrapping.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glGenBuffers(2, bufferIds, 0);
        // Direct, in native order, since glBufferData reads raw memory: 20 floats × 4 bytes is 80
        // bytes. Each vertex is 5 floats, so its stride is 20 bytes, with u, v at offset 12.
        FloatBuffer vertexData = ByteBuffer.allocateDirect(VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewound after put so GL reads from the first float.
        vertexData.put(VERTICES).position(0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferIds[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, VERTICES.length * 4, vertexData, GLES20.GL_STATIC_DRAW);
        // Indices are 32-bit: 6 × 4 is 24 bytes, so they are drawn as GL_UNSIGNED_INT.
        IntBuffer indexData = ByteBuffer.allocateDirect(INDICES.length * 4).order(ByteOrder.nativeOrder()).asIntBuffer();
        indexData.put(INDICES).position(0);
        GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, bufferIds[1]);
        GLES20.glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, INDICES.length * 4, indexData, GLES20.GL_STATIC_DRAW);
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // 0 is GL_FALSE: compilation failed.
        if (compiled[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("Could not compile shader " + type + ": " + log);
        }
        return shader;
    }
}
