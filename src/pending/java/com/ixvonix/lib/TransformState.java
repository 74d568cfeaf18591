/*
 * Holds two 4x4 float matrices, a dirty flag and an observable list of matrices, and builds a yaw
 * rotation from two entries of another matrix.
 */
package com.ixvonix.lib;

import android.opengl.Matrix;

public final class TransformState {
    public boolean dirty;
    public final float[] modelMatrix;
    public final float[] viewMatrix;
    public final ObservableList<float[]> snapshot;

    public static void setRotationMatrix(float[] result, float[] source) {
        // result and source must be different arrays, since the identity reset comes first.
        // Example: source[8] 3 and source[10] 4 give magnitude 5, entries 0 and 10 become 0.8,
        // entry 2 becomes 0.6 and entry 8 becomes -0.6.
        Matrix.setIdentityM(result, 0);
        float magnitude = (float) Math.sqrt((double) (source[10] * source[10] + source[8] * source[8]));
        result[0] = source[10] / magnitude;
        result[2] = source[8] / magnitude;
        result[8] = -source[8] / magnitude;
        result[10] = source[10] / magnitude;
    }

    public TransformState() {
        this.modelMatrix = new float[16];
        this.viewMatrix = new float[16];
        this.snapshot = new ObservableList<>();
    }
}
