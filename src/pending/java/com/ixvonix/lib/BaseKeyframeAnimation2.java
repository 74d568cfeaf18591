/*
 * Base for keyframe animations: it holds a progress value, picks the current keyframe through a
 * KeyframesWrapper chosen by keyframe count, and caches the computed value. setProgress clamps the
 * input to the keyframes' start-to-end range, stores it, and notifies listeners when the wrapper
 * reports a change. getValue interpolates progress within the current keyframe and asks the
 * subclass's getValueInternal for the value, reusing the cached value when nothing moved. The
 * wrappers keep their own current-keyframe and last-progress state, so setProgress must run before
 * getValue for the value to reflect a new position.
 */
package com.ixvonix.lib;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation2<K, A> {

    public final KeyframesWrapper<K> keyframes;
    /**
     * Raw list; notifyListeners casts each element to AnimationListener.
     */
    public final ArrayList listeners;

    @Nullable
    public ValueCallback2<A> valueCallback;
    /**
     * When true, getLinearCurrentKeyframeProgress reports 0.
     */
    public boolean paused = false;
    public float progress = 0.0F;

    @Nullable
    public A cachedValue = null;
    /**
     * -1 means not yet fetched from the wrapper; both bounds are filled lazily on first use and
     * never invalidated here.
     */
    public float cachedStartProgress = -1.0F;
    public float cachedEndProgress = -1.0F;

    public final void addUpdateListener(
            AnimationListener listener) {
        this.listeners.add(listener);
    }

    public final Keyframe2<K> getCurrentKeyframe() {
        Keyframe2<K> keyframe = this.keyframes.getCurrentKeyframe();
        RequestCounter.release();
        return keyframe;
    }

    public final float getInterpolatedCurrentKeyframeProgress() {
        Keyframe2<K> cKeyframe = this.getCurrentKeyframe();
        // Static keyframes report 0 without running the interpolator.
        if (cKeyframe.isStatic()) {
            return 0.0F;
        }
        // The keyframe's interpolator maps linear progress within the keyframe to eased progress.
        return cKeyframe.interpolator.getInterpolation(getLinearCurrentKeyframeProgress());
    }

    public final float getLinearCurrentKeyframeProgress() {
        if (this.paused) {
            return 0.0F;
        }
        Keyframe2<K> cKeyframe = this.getCurrentKeyframe();
        if (cKeyframe.isStatic()) {
            return 0.0F;
        }
        // Example: progress 0.5 in a keyframe spanning 0.4 to 0.6 gives (0.5 - 0.4) / (0.6 - 0.4)
        // = 0.5.
        return (this.progress - cKeyframe.getStartProgress()) / (cKeyframe.getEndProgress() - cKeyframe.getStartProgress());
    }

    @FloatRange
    public float getEndProgress() {
        // -1 sentinel: the end bound is fetched from the wrapper once and then reused.
        if (this.cachedEndProgress == -1.0F) {
            this.cachedEndProgress = this.keyframes.getEndProgress();
        }

        return this.cachedEndProgress;
    }

    public abstract A getValueInternal(Keyframe2<K> keyframe2, float f);

    public A getValue() {
        // With no keyframes getCurrentKeyframe throws IllegalStateException, so getValue cannot be
        // used on an empty animation.
        float interpolatedCProgress = this.getInterpolatedCurrentKeyframeProgress();
        // The cached value is reused only when no value callback is set and the wrapper reports
        // the same keyframe and progress as last time. isCacheValid also records the current pair
        // on a miss, so the next identical call hits.
        if (this.valueCallback == null && this.keyframes.isCacheValid(interpolatedCProgress)) {
            return this.cachedValue;
        }
        this.cachedValue = this.getValueInternal(this.getCurrentKeyframe(), interpolatedCProgress);
        return this.cachedValue;
    }

    public void notifyListeners() {
        for (int index = 0; index < this.listeners.size(); ++index) {
            ((AnimationListener) this.listeners.get(index)).onValueChanged();
        }
    }

    public void setProgress(@FloatRange float pProgress) {
      // With no keyframes, progress is never stored and listeners are never notified.
      if (this.keyframes.isEmpty()) {
        return;
      }
      float startProgres;
      if (this.cachedStartProgress == -1.0F) {
        this.cachedStartProgress = this.keyframes.getStartProgress();
      }
      // Example: with start 0.2 and end 0.8, input 0.1 becomes 0.2, 0.9 becomes 0.8, and 0.5
      // passes through unchanged.
      if (pProgress < (startProgres = this.cachedStartProgress)) {
        if (startProgres == -1.0F) {
          this.cachedStartProgress = this.keyframes.getStartProgress();;
        }
        pProgress = this.cachedStartProgress;
      } else if (pProgress > this.getEndProgress()) {
        pProgress = this.getEndProgress();
      }
      // Equal progress skips both the store and hasChanged, so the wrapper's current keyframe
      // moves only on a real change.
      if (pProgress != this.progress) {
        this.progress = pProgress;
        // hasChanged may switch the array wrapper's current keyframe, which getValue then reads.
        if (this.keyframes.hasChanged(pProgress)) {
          this.notifyListeners();
        }
      }
    }

    public final void setValueCallback(@Nullable ValueCallback2<A> callback) {
        ValueCallback2<A> previous;
        if ((previous = this.valueCallback) != null) {
            previous.getClass();
        }

        this.valueCallback = callback;
    }

    /**
     * Wrapper choice: an empty list gets EmptyKeyframesWrapper, one keyframe gets
     * SingleKeyframeWrapper, more get ArrayKeyframesWrapper, which stores the list itself.
     */
    public BaseKeyframeAnimation2(List<? extends Keyframe2<K>> keyframes) {
        this.listeners = new ArrayList(1);
        if (keyframes.isEmpty()) {
            this.keyframes = new BaseKeyframeAnimation2.EmptyKeyframesWrapper();
        } else if (keyframes.size() == 1) {
            this.keyframes = new BaseKeyframeAnimation2.SingleKeyframeWrapper(keyframes);
        } else {
            this.keyframes = new BaseKeyframeAnimation2.ArrayKeyframesWrapper(keyframes);
        }

    }

    /**
     * Tracks the current keyframe among several; findKeyframe expects them ordered by progress.
     */
    public static final class ArrayKeyframesWrapper<T> implements KeyframesWrapper<T> {

        public final List<? extends Keyframe2<T>> keyframes;
        @NonNull
        public Keyframe2<T> currentKeyframe;
        public Keyframe2<T> lastKeyframe = null;
        public float lastProgress = -1.0F;

        public ArrayKeyframesWrapper(List<? extends Keyframe2<T>> keyframes) {
            this.keyframes = keyframes;
            // Starts at the keyframe that covers progress 0.
            this.currentKeyframe = this.findKeyframe(0.0F);
        }

        @Override
        @NonNull
        public final Keyframe2<T> getCurrentKeyframe() {
            return this.currentKeyframe;
        }

        @Override
        public final float getStartProgress() {
            return ((Keyframe2) this.keyframes.get(0)).getStartProgress();
        }

        @Override
        public final float getEndProgress() {
            // The overall range runs from the first keyframe's start to the last keyframe's end.
            return ((Keyframe2) this.keyframes.get(this.keyframes.size() - 1)).getEndProgress();
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        @Override
        public final boolean isCacheValid(float progress) {
            // Compares the keyframe by identity and progress by exact float equality; on a miss it
            // records the new pair so the next identical call hits.
            if (this.lastKeyframe == this.currentKeyframe && this.lastProgress == progress) {
                return true;
            } else {
                this.lastKeyframe = this.currentKeyframe;
                this.lastProgress = progress;
                return false;
            }
        }

        @Override
        public final boolean hasChanged(float progress) {
            boolean inRange = false;
            // The range is half-open, [start, end): progress equal to the end counts as outside
            // and triggers a new search.
            if (progress >= this.currentKeyframe.getStartProgress() && progress < this.currentKeyframe.getEndProgress()) {
                inRange = true;
            }

            if (inRange) {
                // Inside the current keyframe, a change is reported only if that keyframe is not
                // static.
                return !this.currentKeyframe.isStatic();
            } else {
                this.currentKeyframe = this.findKeyframe(progress);
                // Leaving the keyframe always reports a change.
                return true;
            }
        }

        public final Keyframe2<T> findKeyframe(float progress) {
            // The last keyframe wins for any progress at or after its start, so it also takes
            // progress past the end.
            Keyframe2<T> keyframe = this.keyframes.get(this.keyframes.size() - 1);
            if (progress >= keyframe.getStartProgress()) {
                return keyframe;
            } else {
                // Searches backwards from the second-to-last keyframe down to index 1, skipping
                // the current one, and falls back to the first keyframe. Example with [0,0.3),
                // [0.3,0.6), [0.6,1]: progress 0.45 is below 0.6, index 1 matches and is returned;
                // progress 0.1 matches nothing and gets index 0.
                for (int index = this.keyframes.size() - 2; index >= 1; --index) {
                    keyframe = this.keyframes.get(index);
                    if (this.currentKeyframe == keyframe) {
                        continue;
                    }

                    if (progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                        return keyframe;
                    }
                }

                return this.keyframes.get(0);
            }
        }
    }

    /**
     * Holds the only keyframe, so the current keyframe never moves.
     */
    public static final class SingleKeyframeWrapper<T> implements KeyframesWrapper<T> {

        @NonNull
        public final Keyframe2<T> keyframe;
        public float lastProgress = -1.0F;

        public SingleKeyframeWrapper(List<? extends Keyframe2<T>> keyframes) {
            this.keyframe = keyframes.get(0);
        }

        @Override
        @NonNull
        public final Keyframe2<T> getCurrentKeyframe() {
            return this.keyframe;
        }

        @Override
        public final float getStartProgress() {
            return this.keyframe.getStartProgress();
        }

        @Override
        public final float getEndProgress() {
            return this.keyframe.getEndProgress();
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        @Override
        public final boolean isCacheValid(float progress) {
            // The cache is valid only when progress exactly equals the last value seen; a miss
            // records the new value.
            if (this.lastProgress == progress) {
                return true;
            } else {
                this.lastProgress = progress;
                return false;
            }
        }

        @Override
        public final boolean hasChanged(float progress) {
            // Reports a change on every progress update unless the keyframe is static.
            return !this.keyframe.isStatic();
        }
    }

    /**
     * Used when there are no keyframes: the range is 0 to 1, hasChanged always returns false, and
     * getCurrentKeyframe and isCacheValid throw, so setProgress returns early and getValue fails.
     */
    public static final class EmptyKeyframesWrapper<T> implements KeyframesWrapper<T> {

        @Override
        public final Keyframe2<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public final float getStartProgress() {
            return 0.0F;
        }

        @Override
        public final float getEndProgress() {
            return 1.0F;
        }

        @Override
        public final boolean isEmpty() {
            return true;
        }

        @Override
        public final boolean hasChanged(float progress) {
            return false;
        }

        @Override
        public final boolean isCacheValid(float progress) {
            throw new IllegalStateException("not implemented");
        }
    }

    public interface KeyframesWrapper<T> {

        boolean hasChanged(float progress);
        boolean isEmpty();
        Keyframe2<T> getCurrentKeyframe();
        boolean isCacheValid(float progress);
        @FloatRange
        float getEndProgress();
        @FloatRange
        float getStartProgress();
    }

    /**
     * Called from notifyListeners after setProgress moves progress and the wrapper reports a
     * change.
     */
    public interface AnimationListener {
        void onValueChanged();
    }
}
