/*
 * Computes a weighted median over a sliding window. Each added sample carries a weight, and when
 * the total exceeds maxWeight the weight of the oldest samples is trimmed away. The list is sorted
 * lazily, with indexComparator before adding and with valueComparator before the median.
 * currentSortOrder records which order holds, so repeated calls of the same kind skip the sort.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.Collections;

public final class SlidingPercentile2 {
    public final int maxWeight;
    public final ArrayList<Sample> samples;
    /**
     * Holds up to five evicted samples. addSample takes one from the end of this pool before
     * allocating a new one.
     */
    public final Sample[] recycledSamples;
    // 1 = sorted by index, 0 = sorted by value, -1 = not sorted yet
    public int currentSortOrder;
    /**
     * Rises by one per sample and is never reset, so each sample gets its insertion order.
     */
    public int nextSampleIndex;
    public int totalWeight;
    public int recycledSampleCount;
    public static final MultiComparator indexComparator = new MultiComparator(5);
    public static final ComparatorDispatcher valueComparator = new ComparatorDispatcher(4);

    public static final class Sample {
        public float value;
        public int index = 0;
        public int weight = 0;
    }

    public SlidingPercentile2(int maxWeight) {
        this.maxWeight = maxWeight;
        this.recycledSamples = new Sample[5];
        this.samples = new ArrayList<>();
        this.currentSortOrder = -1;
    }

    public final void addSample(int weight, float value) {
        Sample sample;
        // Eviction below treats position 0 as the oldest sample, so the list is put back in index
        // order whenever getMedian last sorted it by value.
        if (this.currentSortOrder != 1) {
            Collections.sort(this.samples, indexComparator);
            this.currentSortOrder = 1;
        }
        int recycledCount = this.recycledSampleCount;
        if (recycledCount > 0) {
            Sample[] sampleArr = this.recycledSamples;
            int last = recycledCount - 1;
            this.recycledSampleCount = last;
            sample = sampleArr[last];
        } else {
            sample = new Sample();
        }
        int index = this.nextSampleIndex;
        this.nextSampleIndex = index + 1;
        sample.index = index;
        sample.weight = weight;
        sample.value = value;
        this.samples.add(sample);
        this.totalWeight += weight;
        // Drop or shrink the oldest samples until the total weight fits again
        while (true) {
            int total = this.totalWeight;
            int max = this.maxWeight;
            if (total <= max) {
                return;
            }
            // Example with maxWeight 10 and a total of 13 after adding: the excess is 3. An oldest
            // sample of weight 2 is removed, leaving 11 and an excess of 1. The next sample, of
            // weight 4, then shrinks to 3 and the total becomes 10. A lone new sample heavier than
            // maxWeight is itself shrunk to maxWeight.
            int excess = total - max;
            Sample oldest = this.samples.get(0);
            int oldestWeight = oldest.weight;
            if (oldestWeight <= excess) {
                this.totalWeight -= oldestWeight;
                this.samples.remove(0);
                int count = this.recycledSampleCount;
                // When the pool is full, the evicted sample is not kept.
                if (count < 5) {
                    Sample[] recycled = this.recycledSamples;
                    this.recycledSampleCount = count + 1;
                    recycled[count] = oldest;
                }
            } else {
                oldest.weight = oldestWeight - excess;
                this.totalWeight -= excess;
            }
        }
    }

    public final float getMedian() {
        int sortOrder = this.currentSortOrder;
        if (sortOrder != 0) {
            Collections.sort(this.samples, valueComparator);
            this.currentSortOrder = 0;
        }
        // Returns the value at which the running weight, in valueComparator order, first reaches
        // half the total. For example, weights 1, 1 and 2 on values 5, 7 and 9 give a half of 2,
        // which the running sum reaches at 7.
        float half = 0.5f * this.totalWeight;
        int accumulated = 0;
        for (int i = 0; i < this.samples.size(); i++) {
            Sample sample = this.samples.get(i);
            accumulated += sample.weight;
            if (accumulated >= half) {
                return sample.value;
            }
        }
        // An empty window gives NaN. Otherwise the last sample's value is returned.
        return this.samples.isEmpty() ? Float.NaN : this.samples.get(this.samples.size() - 1).value;
    }
}
