/*
 * Keeps the last five doubles pushed, in order, and gives their linearly weighted mean, with the
 * newest sample weighted most. The live samples are samples[head..tail]. When tail reaches the
 * array end, push moves them to the front, so indexes stay inside the array.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class SampleWindow {
    @NotNull
    public double[] samples = new double[16];
    /**
     * head and tail start at -1, and the first push sets both to 0.
     */
    public int head = -1;
    public int tail = -1;

    public static double weightedMean(SampleWindow window) {
        int tail = window.tail;
        int head = window.head;
        int weight = 1;
        int inclusionCount = tail - head + 1;
        if (inclusionCount < 1) {
            window.getClass();
            throw new IllegalArgumentException("inclusionCount cannot be less than 1.");
        }
        if (inclusionCount > tail - head + 1) {
            throw new IllegalArgumentException("inclusionCount cannot be greater than the inserted value count.");
        }
        double result = 0.0;
        double weightSum = 0.0;
        // Sums the weights 1..n, giving n(n+1)/2; for n = 3 that is 6.
        if (1 <= inclusionCount) {
            while (true) {
                weightSum += (double) weight;
                if (weight == inclusionCount) {
                    break;
                }
                weight++;
            }
        }
        int index = window.tail;
        int lowIndex = index - (inclusionCount - 1);
        if (lowIndex <= index) {
            while (true) {
                // The newest sample gets weight n and each older one one less. With samples 2, 4,
                // 6 (6 newest): 3/6*6 + 2/6*4 + 1/6*2 = 3 + 1.33 + 0.33 = 4.67.
                result += inclusionCount / weightSum * window.samples[index];
                inclusionCount--;
                if (index == lowIndex) {
                    return result;
                }
                index--;
            }
        }
        return result;
    }

    public final void push(double value) {
        int tail = this.tail;
        int head = this.head;
        // Drops the oldest sample once five are held.
        if (tail - head + 1 == 5) {
            head++;
            this.head = head;
        }
        double[] samples = this.samples;
        // When the array end is reached, the live samples move to the front of a new array, doubled only if they would fill it.
        if (tail == samples.length - 1) {
            int head1 = this.head;
            int copied = tail - head1 + 1;
            // With at most five live samples, copied stays below 16, so the length never changes.
            double[] grown = new double[copied < samples.length ? samples.length : samples.length * 2];
            System.arraycopy(samples, head1, grown, 0, copied);
            this.samples = grown;
            this.head = 0;
            this.tail = copied - 1;
        }
        int next = this.tail + 1;
        this.tail = next;
        if (next == 0) {
            this.head = next;
        }
        this.samples[next] = value;
    }
}
