/*
 * Base generator that keeps a feature bit set and derives two settings from it at construction.
 * One is a context carrying a DuplicateDetector only when strict duplicate detection is on; the
 * other is the numbers-as-strings flag.
 */
package com.ixvonix.lib;

public abstract class FeatureGenerator extends BaseGenerator {
    public int features;
    public GeneratorContext recycler;
    public boolean writeNumbersAsStrings;

    // Reads the feature masks when the class is initialized
    static {
        int writeNumbersMask = Feature.WRITE_NUMBERS_AS_STRINGS._mask;
        int escapeNonAsciiMask = Feature.ESCAPE_NON_ASCII._mask;
        int duplicateDetectionMask = Feature.STRICT_DUPLICATE_DETECTION._mask;
    }

    public FeatureGenerator(int features) {
        this.features = features;
        this.recycler = new GeneratorContext(0, null, Feature.STRICT_DUPLICATE_DETECTION.enabledIn(features) ? new DuplicateDetector(this) : null);
        this.writeNumbersAsStrings = Feature.WRITE_NUMBERS_AS_STRINGS.enabledIn(features);
    }

    public final boolean hasFeature(Feature feature) {
        // A feature is on when its mask shares a bit with features: features 6 (binary 110) with
        // mask 4 gives true.
        return (feature._mask & this.features) != 0;
    }
}
