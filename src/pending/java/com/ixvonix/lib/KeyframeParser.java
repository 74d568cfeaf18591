/*
 * Reads one animation keyframe from a JSON stream into a Keyframe2, scaling values through the
 * caller's ValueParser. The names t, s, e, o, i, h, to and ti select frame, start and end values,
 * the two easing control points, the hold flag and the two spatial tangents by their index in
 * jsonNames. Easing curves come from PathInterpolatorCompat and are shared through a class-wide
 * cache of weak references keyed by a hash of the clamped points, guarded by the class lock.
 */
package com.ixvonix.lib;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import java.io.IOException;
import java.lang.ref.WeakReference;

public final class KeyframeParser {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static JsonOptions.JsonOption jsonNames = JsonOptions.JsonOption.of("t", "s", "e", "o", "i", "h", "to", "ti");

    /**
     * Created on first use under the KeyframeParser lock; its entries can be cleared by the
     * garbage collector, in which case the curve is rebuilt.
     */
    public static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;

    public static <T> Keyframe2<T> parse(JsonOptions reader, AnimationContext composition, float scale,
                                         ValueParser<T> valueFactory, boolean hasAdditionalValues) throws IOException {
        // Without additional values the reader holds a bare value, parsed straight into a
        // single-value Keyframe2.
        if (hasAdditionalValues) {
            return parseKeyframe(composition, reader, scale, valueFactory);
        } else {
            return new Keyframe2<>(valueFactory.parseValue(reader, scale));
        }
    }

    private static <T> Keyframe2<T> parseKeyframe(AnimationContext composition, JsonOptions reader, float scale,
                                                  ValueParser<T> valueFactory) throws IOException {
        float frame = 0f;
        T startValue = null;
        T endValue = null;
        Interpolator interpolator = null;

        boolean hold = false;

        PointF cp1 = null;
        PointF cp2 = null;
        PointF spatialOutCp = null;
        PointF spatialInCp = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // Unknown names are skipped, so extra fields do not break parsing; a field absent from
            // the object keeps its default, such as frame 0.
            switch (reader.selectName(jsonNames)) {
                case 0:
                    frame = (float) reader.nextDouble();

                    break;
                case 1:
                    startValue = valueFactory.parseValue(reader, scale);

                    break;
                case 2:
                    endValue = valueFactory.parseValue(reader, scale);

                    break;
                case 3:
                    cp1 = JsonValueParser.parsePoint(reader, scale);

                    break;
                case 4:
                    cp2 = JsonValueParser.parsePoint(reader, scale);

                    break;
                case 5:
                    hold = reader.nextInt() == 1;

                    break;
                case 6:
                    spatialOutCp = JsonValueParser.parsePoint(reader, scale);

                    break;
                case 7:
                    spatialInCp = JsonValueParser.parsePoint(reader, scale);

                    break;
                default:
                    reader.skipValue();

            }
        }
        reader.endObject();

        // A hold keyframe keeps its start value across the whole span, so the interpolator has no
        // visible effect.
        if (hold) {
            interpolator = linearInterpolator;
            endValue = startValue;
        } else if (cp1 != null && cp2 != null) {
            // x is limited to plus or minus scale and y to plus or minus 100 before hashing, so an
            // out-of-range point shares the key of its clamped form.
            cp1.x = ColorMath.clamp(cp1.x, -scale, scale);
            cp1.y = ColorMath.clamp(cp1.y, -100.0F, 100.0F);
            cp2.x = ColorMath.clamp(cp2.x, -scale, scale);
            cp2.y = ColorMath.clamp(cp2.y, -100.0F, 100.0F);

            // Cache key derived from the clamped control points.
            int hash;
            // e.g. cp1 (0.5, 0) and cp2 (0, 1): 527 times 0.5 truncates to 263, both zeros are
            // skipped, then 263 times 31 times 1 gives 8153.
            if (cp1.x != 0.0F) {
                hash = (int) (527 * cp1.x);
            } else {
                hash = 17;
            }
            if (cp1.y != 0.0F) {
                hash = (int) (hash * 31 * cp1.y);
            }
            if (cp2.x != 0.0F) {
                hash = (int) (hash * 31 * cp2.x);
            }
            if (cp2.y != 0.0F) {
                hash = (int) (hash * 31 * cp2.y);
            }
            WeakReference<Interpolator> ref;
            synchronized (KeyframeParser.class) {
                if (interpolatorCache == null) {
                    interpolatorCache = new SparseArrayCompat<>();
                }
                ref = interpolatorCache.get(hash, null);
            }
            // A cleared weak reference counts as a miss and the curve is rebuilt.
            if (ref != null) {
                interpolator = ref.get();
            }
            if (ref == null || interpolator == null) {
                // Dividing by scale brings the points into the unit square the path interpolator
                // expects; cp1 and cp2 are changed in place.
                cp1.x /= scale;
                cp1.y /= scale;
                cp2.x /= scale;
                cp2.y /= scale;

                try {
                    interpolator = PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, cp2.y);
                } catch (IllegalArgumentException e) {
                    // A looping path is retried with the first x held at most 1 and the second x
                    // at least 0; any other rejected curve falls back to a linear one.
                    if (e.getMessage().equals("The Path cannot loop back on itself.")) {
                        interpolator = PathInterpolatorCompat.create(
                                Math.min(cp1.x, 1f), cp1.y,
                                Math.max(cp2.x, 0f), cp2.y);
                    } else {
                        interpolator = new LinearInterpolator();
                    }
                }

                try {
                    ref = new WeakReference<>(interpolator);
                    synchronized (KeyframeParser.class) {
                        interpolatorCache.put(hash, ref);
                    }
                } catch (ArrayIndexOutOfBoundsException ignored) {
                    // The interpolator is still used without caching.
                }
            }
        } else {
            // Without both control points the keyframe eases linearly, sharing the single
            // LinearInterpolator.
            interpolator = linearInterpolator;
        }

        Keyframe2<T> keyframe = new Keyframe2<>(composition, startValue, endValue, interpolator, frame, null);
        keyframe.spatialOutTangent = spatialOutCp;
        keyframe.spatialInTangent = spatialInCp;
        return keyframe;
    }
}
