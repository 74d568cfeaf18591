package com.ixvonix.lib;

public final class FloatTensorBuffer {
    public int[] shape;
    public int size;
    public float[] data;

    public FloatTensorBuffer(int[] shape) {
        this.shape = shape;
        // total element count is the product of all dimensions
        int i = 1;
        // An empty shape gives one element, and any zero dimension gives none.
        for (int i2 : this.shape) {
            i *= i2;
        }
        this.size = i;
        this.data = new float[this.size];
    }
}
