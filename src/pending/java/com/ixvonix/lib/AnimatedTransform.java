/*
 * Builds keyframe animations for a layer's anchor point, position, scale, rotation, opacity and
 * skew from an AnimatableTransform, and turns their current values into one Matrix. The
 * constructor creates an animation only when the source supplies that property. addAnimationsTo
 * registers the animations with a BaseLayer, and addListeners attaches an update listener to the
 * non-null ones. applyValueCallback overrides a property with a callback and builds a static
 * animation for the first five kinds when none exists. Both compute methods reset and refill the
 * same matrix field, so a Matrix returned earlier changes on the next call.
 */
package com.ixvonix.lib;

import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.Collections;

public final class AnimatedTransform {

    /**
     * Shared output of computeMatrix and computeMatrixAtProgress; a caller that keeps a result
     * across calls must copy it.
     */
    public final Matrix matrix = new Matrix();

    @NonNull
    public BaseKeyframeAnimation<?, PointF> position;
    @NonNull
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    @NonNull
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    @NonNull
    public BaseKeyframeAnimation<Float, Float> rotation;
    @NonNull
    public BaseKeyframeAnimation<Integer, Integer> opacity;
    @Nullable
    public BaseKeyframeAnimation<?, Float> endOpacity;
    @Nullable
    public BaseKeyframeAnimation<?, Float> startOpacity;
    @Nullable
    public ScalarKeyframeAnimation skew;
    @Nullable
    public ScalarKeyframeAnimation skewAngle;

    /**
     * Scratch array and matrices for the skew step of computeMatrix. They are allocated exactly
     * when the source has a skew and are null otherwise.
     */
    public final float[] skewValues;
    public final Matrix skewMatrix;
    public final Matrix skewResultMatrix;
    public final Matrix rotationSkewMatrix;

    public AnimatedTransform(AnimatableTransform animatableTransform) {
        // Each property whose source is missing stays null, which is why addListeners and
        // computeMatrix test each animation before use.
        anchorPoint = animatableTransform.getAnchorPoint() == null ? null : animatableTransform.getAnchorPoint().createAnimation();
        position = animatableTransform.getPosition() == null ? null : animatableTransform.getPosition().createAnimation();
        scale = animatableTransform.getScale() == null ? null : animatableTransform.getScale().createAnimation();
        rotation = animatableTransform.getRotation() == null ? null : animatableTransform.getRotation().createAnimation();
        skew = animatableTransform.getSkew() == null ? null : (ScalarKeyframeAnimation) animatableTransform.getSkew().createAnimation();
        if (skew != null) {
            rotationSkewMatrix = new Matrix();
            skewMatrix = new Matrix();
            skewResultMatrix = new Matrix();
            skewValues = new float[9];
        } else {
            rotationSkewMatrix = null;
            skewMatrix = null;
            skewResultMatrix = null;
            skewValues = null;
        }
        skewAngle = animatableTransform.getSkewAngle() == null ?
                null : (ScalarKeyframeAnimation) animatableTransform.getSkewAngle().createAnimation();

        // Without a source opacity the field keeps its default null, whereas start and end opacity
        // get explicit else branches.
        if (animatableTransform.getOpacity() != null) {
            opacity = animatableTransform.getOpacity().createAnimation();
        }
        if (animatableTransform.getStartOpacity() != null) {
            startOpacity = animatableTransform.getStartOpacity().createAnimation();
        } else {
            startOpacity = null;
        }
        if (animatableTransform.getEndOpacity() != null) {
            endOpacity = animatableTransform.getEndOpacity().createAnimation();
        } else {
            endOpacity = null;
        }
    }

    /**
     * Passes all nine animations to the layer, null ones included: opacity, start and end opacity,
     * anchor point, position, scale, rotation, skew, then skew angle.
     */
    public final void addAnimationsTo(BaseLayer layer) {
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(skew);
        layer.addAnimation(skewAngle);
    }

    /**
     * Attaches the same listener to every animation that exists and skips the null ones.
     */
    public final void addListeners(BaseKeyframeAnimation.AnimationListener listener) {
        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }
        if (position != null) {
            position.addUpdateListener(listener);
        }
        if (scale != null) {
            scale.addUpdateListener(listener);
        }
        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }
        if (skew != null) {
            skew.addUpdateListener(listener);
        }
        if (skewAngle != null) {
            skewAngle.addUpdateListener(listener);
        }
    }

    /**
     * Properties are matched by identity against the AnimatableProperty constants. For anchor
     * point, position, scale, rotation and opacity, a missing animation is replaced by a
     * StaticKeyframeAnimation driven by the callback and seeded with a default: an origin PointF,
     * a new ScaleXY, 0 degrees or opacity 100. An existing one just gets the callback. Start and
     * end opacity, skew and skew angle match only when their animation already exists; otherwise,
     * as for an unknown property, the method returns false.
     */
    public final <T> boolean applyValueCallback(T property, @Nullable ValueCallback2<T> value) {
        if (property == AnimatableProperty.TRANSFORM_ANCHOR_POINT) {
            if (anchorPoint == null) {
                anchorPoint = new StaticKeyframeAnimation<>(new PointF(), value);
            } else {
                anchorPoint.setValueCallback((ValueCallback2<PointF>) value);
            }
        } else if (property == AnimatableProperty.TRANSFORM_POSITION) {
            if (position == null) {
                position = new StaticKeyframeAnimation<>(new PointF(), value);
            } else {
                position.setValueCallback((ValueCallback2<PointF>) value);
            }
        } else if (property == AnimatableProperty.TRANSFORM_SCALE) {
            if (scale == null) {
                scale = new StaticKeyframeAnimation<>(new ScaleXY(), value);
            } else {
                scale.setValueCallback((ValueCallback2<ScaleXY>) value);
            }
        } else if (property == AnimatableProperty.TRANSFORM_ROTATION) {
            if (rotation == null) {
                rotation = new StaticKeyframeAnimation<>(0f, value);
            } else {
                rotation.setValueCallback((ValueCallback2<Float>) value);
            }
        } else if (property == AnimatableProperty.TRANSFORM_OPACITY) {
            if (opacity == null) {
                opacity = new StaticKeyframeAnimation<>(100, value);
            } else {
                opacity.setValueCallback((ValueCallback2<Integer>) value);
            }
        } else if (property == AnimatableProperty.TRANSFORM_START_OPACITY && startOpacity != null) {
            if (startOpacity == null) {
                startOpacity = new StaticKeyframeAnimation<>(100, value);
            } else {
                startOpacity.setValueCallback((ValueCallback2<Float>) value);
            }
        } else if (property == AnimatableProperty.TRANSFORM_END_OPACITY && endOpacity != null) {
            if (endOpacity == null) {
                endOpacity = new StaticKeyframeAnimation<>(100, value);
            } else {
                endOpacity.setValueCallback((ValueCallback2<Float>) value);
            }
        } else if (property == AnimatableProperty.TRANSFORM_SKEW && skew != null) {
            if (skew == null) {
                skew = new ScalarKeyframeAnimation(Collections.singletonList(new Keyframe2<>(0f)));
            }
            skew.setValueCallback((ValueCallback2<Float>) value);
        } else if (property == AnimatableProperty.TRANSFORM_SKEW_ANGLE && skewAngle != null) {
            if (skewAngle == null) {
                skewAngle = new ScalarKeyframeAnimation(Collections.singletonList(new Keyframe2<>(0f)));
            }
            skewAngle.setValueCallback((ValueCallback2<Float>) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Every pre call multiplies on the right, so a point is transformed in the reverse of code
     * order: shifted by minus the anchor, scaled, skewed, rotated, then moved to the position. For
     * example, with anchor (10, 10), scale 2 and position (50, 50), the point (10, 10) goes to (0,
     * 0), stays there under scaling and ends at (50, 50). Zero offsets, zero angles and a (1, 1)
     * scale are skipped.
     */
    public final Matrix computeMatrix() {
        matrix.reset();

        if (position != null) {
            PointF position = this.position.getValue();
            if (position.x != 0 || position.y != 0) {
                this.matrix.preTranslate(position.x, position.y);
            }
        }

        if (rotation != null) {
            float rotation;
            // A rotation set through applyValueCallback is a StaticKeyframeAnimation, while one
            // from the source is read as a ScalarKeyframeAnimation, so the value is fetched
            // through the matching type.
            if (this.rotation instanceof StaticKeyframeAnimation) {
                rotation = ((StaticKeyframeAnimation<Float, Float>) this.rotation).getValue();
            } else {
                rotation = ((ScalarKeyframeAnimation) this.rotation).getFloatValue();
            }
            if (rotation != 0) {
                this.matrix.preRotate(rotation);
            }
        }

        if (skew != null) {
            // Rotate onto the skew axis, skew along it, then rotate back.
            float angle = skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90));
            float u = skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90));
            float v = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

            // One array fills all three matrices, so it is zeroed before each fill to keep entries
            // from the previous matrix out.
            for (int i = 0; i < 9; i++) {
                skewValues[i] = 0.0f;
            }
            skewValues[Matrix.MSCALE_X] = angle;
            skewValues[Matrix.MSKEW_X] = u;
            skewValues[Matrix.MSKEW_Y] = -u;
            skewValues[Matrix.MSCALE_Y] = angle;
            skewValues[Matrix.MPERSP_2] = 1.0f;
            rotationSkewMatrix.setValues(skewValues);

            for (int i = 0; i < 9; i++) {
                skewValues[i] = 0.0f;
            }
            skewValues[Matrix.MSCALE_X] = 1.0f;
            skewValues[Matrix.MSKEW_Y] = v;
            skewValues[Matrix.MSCALE_Y] = 1.0f;
            skewValues[Matrix.MPERSP_2] = 1.0f;
            skewMatrix.setValues(skewValues);

            for (int i = 0; i < 9; i++) {
                skewValues[i] = 0.0f;
            }
            skewValues[Matrix.MSCALE_X] = angle;
            skewValues[Matrix.MSKEW_X] = -u;
            skewValues[Matrix.MSKEW_Y] = u;
            skewValues[Matrix.MSCALE_Y] = angle;
            skewValues[Matrix.MPERSP_2] = 1.0f;
            skewResultMatrix.setValues(skewValues);

            // After these two calls skewResultMatrix equals the third matrix times the skew times
            // the first. The third is the transpose, and so the inverse, of the first, so a point
            // is rotated, sheared by v, then rotated back.
            skewMatrix.preConcat(rotationSkewMatrix);
            skewResultMatrix.preConcat(skewMatrix);

            this.matrix.preConcat(skewResultMatrix);
        }

        if (scale != null) {
            ScaleXY scaleTransform = this.scale.getValue();
            if (scaleTransform.scaleX != 1 || scaleTransform.scaleY != 1) {
                this.matrix.preScale(scaleTransform.scaleX, scaleTransform.scaleY);
            }
        }
        if (anchorPoint != null) {
            PointF anchorPoint = this.anchorPoint.getValue();
            if (anchorPoint.x != 0 || anchorPoint.y != 0) {
                this.matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }
        return matrix;
    }


    /**
     * Interpolates from the identity at progress 0. Position is multiplied by progress, each scale
     * factor is raised to the power progress, and the rotation angle is multiplied by progress,
     * turning about the anchor point or about the origin when there is no anchor. For example,
     * progress 0.5 with position (100, 0), scale 4 and rotation 90 gives a shift of (50, 0), a
     * scale of 2 and 45 degrees. Skew and opacity are not used.
     */
    public final Matrix computeMatrixAtProgress(float progress) {
        PointF position = this.position == null ? null : this.position.getValue();
        ScaleXY scale = this.scale == null ? null : this.scale.getValue();

        matrix.reset();

        if (position != null) {
            matrix.preTranslate(position.x * progress, position.y * progress);
        }
        if (scale != null) {
            matrix.preScale((float) Math.pow(scale.scaleX, progress), (float) Math.pow(scale.scaleY, progress));
        }
        if (rotation != null) {
            float rotation = this.rotation.getValue();
            PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
            matrix.preRotate(rotation * progress,
                    anchorPoint == null ? 0 : anchorPoint.x,
                    anchorPoint == null ? 0 : anchorPoint.y);
        }
        return matrix;
    }
}
