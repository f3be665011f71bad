/*
 * Turns a ShapeTransform's animatable parts into animations and composes their current values into
 * one reusable android Matrix. The constructor builds each animation from its source, or leaves
 * the field null when that source is null. addListener and addAnimationsToLayer pass registration
 * on to whichever fields are set. applyValueCallback lets a callback drive a property, creating a
 * StaticKeyframeAnimation or a single-keyframe KeyframeListAnimation when the field is still null.
 * getMatrix and getMatrixAtProgress both write into the shared matrix field and return it, so each
 * result is overwritten by the next call, and one instance must not be used from two threads.
 */
package app.animation2;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

import app.animation.ShapeTransform;
import app.layer.BaseLayer;
import app.properties.AnimationProperties;
import app.value.Keyframe;
import app.value.ScaleVector;

public class AnimatableTransform {

    /**
     * Returned by both matrix getters, which reset and refill it on every call; a caller that
     * keeps the reference sees it change on the next call.
     */
    public final Matrix matrix = new Matrix();
    public final Matrix rotationMatrix;
    public final Matrix skewMatrix;
    public final Matrix skewAngleMatrix;

    /**
     * Scratch array in the nine-entry row-major layout that Matrix.setValues reads: indices 0 and
     * 4 are the x and y scales, 1 and 3 the skews, 2 and 5 the translation, and 6 to 8 the
     * perspective row.
     */
    public final float[] matrixValues;

    public BaseAnimation<ScaleVector, ScaleVector> scaleAnimation;
    public BaseAnimation<PointF, PointF> anchorAnimation;
    /**
     * The keyframe type is left open; when this is a PathKeyframeAnimation, applyValueCallback
     * routes POSITION_X and POSITION_Y to its separate x and y callbacks.
     */
    public BaseAnimation<?, PointF> positionAnimation;
    public BaseAnimation<Float, Float> rotationAnimation;
    public KeyframeListAnimation skewAnimation;
    public KeyframeListAnimation skewAngleAnimation;

    public BaseAnimation<Integer, Integer> opacityAnimation;
    public BaseAnimation<?, Float> startOpacityAnimation;
    public BaseAnimation<?, Float> endOpacityAnimation;

    public AnimatableTransform(ShapeTransform transform) {

        anchorAnimation = transform.anchor == null ? null : transform.anchor.createAnimation();
        positionAnimation = transform.position == null ? null : transform.position.createAnimation();
        scaleAnimation = transform.scale == null ? null : transform.scale.createAnimation();
        rotationAnimation = transform.rotation == null ? null : transform.rotation.createAnimation();

        // The skew animation is built from the transform's startOpacity source and cast, so
        // createAnimation must return a KeyframeListAnimation there or a ClassCastException is
        // thrown.
        skewAnimation = transform.startOpacity == null ? null : (KeyframeListAnimation) transform.startOpacity.createAnimation();

        // The three helper matrices and the nine-value scratch array are always created, since a
        // skew value callback may add skewAnimation after construction.
        if (skewAnimation != null) {
            rotationMatrix = new Matrix();
            skewMatrix = new Matrix();
            skewAngleMatrix = new Matrix();
            matrixValues = new float[9];
        } else {
            rotationMatrix = new Matrix();
            skewMatrix = new Matrix();
            skewAngleMatrix = new Matrix();
            matrixValues = new float[9];
        }

        // Also cast, and built from the endOpacity source; the three opacity fields below are
        // filled from the skew, skewAngle and opacity sources in that order.
        skewAngleAnimation = transform.endOpacity == null ? null : (KeyframeListAnimation) transform.endOpacity.createAnimation();

        if (transform.skew != null)
            opacityAnimation = transform.skew.createAnimation();
        else
            opacityAnimation = null;

        if (transform.skewAngle != null)
            startOpacityAnimation = transform.skewAngle.createAnimation();
        else
            startOpacityAnimation = null;

        if (transform.opacity != null)
            endOpacityAnimation = transform.opacity.createAnimation();
        else
            endOpacityAnimation = null;
    }

    /**
     * Adds the same listener to each animation that exists at call time; animations that
     * applyValueCallback creates later are not registered by an earlier call.
     */
    public void addListener(BaseAnimation.AnimationListener listener) {

        if (opacityAnimation != null)
            opacityAnimation.listeners.add(listener);
        if (startOpacityAnimation != null)
            startOpacityAnimation.listeners.add(listener);
        if (endOpacityAnimation != null)
            endOpacityAnimation.listeners.add(listener);
        if (anchorAnimation != null)
            anchorAnimation.listeners.add(listener);
        if (positionAnimation != null)
            positionAnimation.listeners.add(listener);

        if (scaleAnimation != null)
            scaleAnimation.listeners.add(listener);

        if (rotationAnimation != null)
            rotationAnimation.listeners.add(listener);

        if (skewAnimation != null)
            skewAnimation.listeners.add(listener);

        if (skewAngleAnimation != null)
            skewAngleAnimation.listeners.add(listener);
    }

    /**
     * Properties are matched by identity against the AnimationProperties constants. Returns false
     * for any other property, and also for POSITION_X or POSITION_Y when the position animation is
     * not a PathKeyframeAnimation, since those branches are then skipped and no later branch
     * matches. For anchor, position, scale, rotation and the three opacities, a missing animation
     * is replaced by a StaticKeyframeAnimation whose constructor installs the callback, so those
     * branches return early; an existing animation gets the callback through the shared call at
     * the end.
     */
    public <T> boolean applyValueCallback(T property, ValueCallback callback) {
        BaseAnimation anim;
        if (property == AnimationProperties.ANCHOR) {

            anim = anchorAnimation;

            if (anim == null) {
                // The static default is handed to the callback as both start and end value; new
                // PointF() is (0, 0).
                anchorAnimation = new StaticKeyframeAnimation<>(callback, new PointF());
                return true;
            }

        } else if (property == AnimationProperties.POSITION) {

            anim = positionAnimation;

            if (anim == null) {
                positionAnimation = new StaticKeyframeAnimation<>(callback, new PointF());
                return true;
            }

        } else if (property == AnimationProperties.POSITION_X && positionAnimation instanceof PathKeyframeAnimation) {

            PathKeyframeAnimation pathAnimation = (PathKeyframeAnimation) positionAnimation;
            // detach the previous callback before attaching the new one
            ValueCallback previous = pathAnimation.xCallback;
            if (previous != null) {
                previous.animation = null;
            }
            pathAnimation.xCallback = callback;
            if (callback != null) {
                callback.animation = pathAnimation;
            }
            return true;

        } else if (property == AnimationProperties.POSITION_Y && positionAnimation instanceof PathKeyframeAnimation) {

            PathKeyframeAnimation pathAnimation = (PathKeyframeAnimation) positionAnimation;
            // detach the previous callback before attaching the new one
            ValueCallback previous = pathAnimation.yCallback;
            if (previous != null) {
                previous.animation = null;
            }
            pathAnimation.yCallback = callback;
            if (callback != null) {
                callback.animation = pathAnimation;
            }
            return true;

        } else if (property == AnimationProperties.SCALE) {

            anim = scaleAnimation;

            if (anim == null) {
                scaleAnimation = new StaticKeyframeAnimation<>(callback, new ScaleVector());
                return true;
            }

        } else if (property == AnimationProperties.ROTATION) {

            anim = rotationAnimation;

            if (anim == null) {
                rotationAnimation = new StaticKeyframeAnimation<>(callback, 0f);
                return true;
            }

        } else if (property == AnimationProperties.OPACITY) {

            anim = opacityAnimation;

            if (anim == null) {
                // Opacity defaults to the integer 100, while the start and end opacities below
                // default to the float 100f, matching their type parameters.
                opacityAnimation = new StaticKeyframeAnimation<>(callback, 100);
                return true;
            }

        } else if (property == AnimationProperties.START_OPACITY) {

            anim = startOpacityAnimation;

            if (anim == null) {
                startOpacityAnimation = new StaticKeyframeAnimation<>(callback, 100f);
                return true;
            }

        } else if (property == AnimationProperties.END_OPACITY) {

            anim = endOpacityAnimation;

            if (anim == null) {
                endOpacityAnimation = new StaticKeyframeAnimation<>(callback, 100f);
                return true;
            }
        } else if (property == AnimationProperties.SKEW) {

            // A single keyframe at 0f gives the callback an animation to attach to; once
            // skewAnimation is non-null, getMatrix takes its skew branch on every call.
            if (skewAnimation == null)
                skewAnimation = new KeyframeListAnimation(Collections.singletonList(new Keyframe<>(0f)));

            anim = skewAnimation;

        } else if (property == AnimationProperties.SKEW_ANGLE) {

            if (skewAngleAnimation == null)
                skewAngleAnimation = new KeyframeListAnimation(Collections.singletonList(new Keyframe<>(0f)));

            anim = skewAngleAnimation;

        } else {
            return false;
        }

        anim.setValueCallback(callback);
        return true;
    }

    public Matrix getMatrix() {
        matrix.reset();

        // Each step below pre-multiplies, so a point is transformed in reverse order: moved by
        // minus the anchor, scaled, skewed, rotated, then moved to the position.
        BaseAnimation<?, PointF> position = positionAnimation;
        if (position != null) {
            PointF modifiedPoint = position.getValue();

            // A null value or a zero offset leaves the matrix untouched.
            if (modifiedPoint != null && (modifiedPoint.x != 0.0F || modifiedPoint.y != 0.0F)) {
                matrix.preTranslate(modifiedPoint.x, modifiedPoint.y);
            }
        }

        BaseAnimation<Float, Float> rotation = rotationAnimation;
        if (rotation != null) {
            float rotateModified;

            // Static rotations read the callback-driven value; any other rotation animation is
            // treated as a KeyframeListAnimation, and the cast throws if it is not one.
            if (rotation instanceof StaticKeyframeAnimation) {
                rotateModified = rotation.getValue();
            } else {
                rotateModified = ((KeyframeListAnimation) rotation).getCurrentValue();
            }

            if (rotateModified != 0.0F) {
                matrix.preRotate(rotateModified);
            }
        }

        // With skew angle a and skew s in degrees, the cosine term is cos(90 − a) = sin a and the
        // sine term is sin(90 − a) = cos a; without a skew-angle animation they are 0 and 1, the
        // same as a = 0. The result is a shear by tan s placed between a rotation and its inverse.
        // Example, s = 45 with no skew angle: rotation [0 1; −1 0], shear [1 0; 1 1], inverse [0
        // −1; 1 0], product [1 −1; 0 1], so x' = x − y and y' = y.
        KeyframeListAnimation start = skewAnimation;
        if (start != null) {
            KeyframeListAnimation end = skewAngleAnimation;
            float startCosAngle = end == null ? 0.0F : (float) Math.cos(Math.toRadians(-end.getCurrentValue() + 90.0F));
            KeyframeListAnimation offset = skewAngleAnimation;
            float startSinAngle = offset == null ? 1.0F : (float) Math.sin(Math.toRadians(-offset.getCurrentValue() + 90.0F));
            float tanAngle = (float) Math.tan(Math.toRadians(start.getCurrentValue()));
            // Cleared before each fill so the translation and perspective entries that are not
            // written stay zero; entry 8 is set to 1 each time.
            resetMatrixValues();
            matrixValues[0] = startCosAngle;
            matrixValues[1] = startSinAngle;
            matrixValues[3] = -startSinAngle;
            matrixValues[4] = startCosAngle;
            matrixValues[8] = 1.0F;
            rotationMatrix.setValues(matrixValues);
            resetMatrixValues();
            matrixValues[0] = 1.0F;
            matrixValues[3] = tanAngle;
            matrixValues[4] = 1.0F;
            matrixValues[8] = 1.0F;
            skewMatrix.setValues(matrixValues);
            resetMatrixValues();
            matrixValues[0] = startCosAngle;
            matrixValues[1] = -startSinAngle;
            matrixValues[3] = startSinAngle;
            matrixValues[4] = startCosAngle;
            matrixValues[8] = 1.0F;
            skewAngleMatrix.setValues(matrixValues);
            // Builds inverse × shear × rotation before pre-concatenating it into the main matrix;
            // changing this order changes the shear direction.
            skewMatrix.preConcat(rotationMatrix);
            skewAngleMatrix.preConcat(skewMatrix);
            matrix.preConcat(skewAngleMatrix);
        }

        BaseAnimation<ScaleVector, ScaleVector> scale = scaleAnimation;
        if (scale != null) {
            ScaleVector scaleModified = scale.getValue();

            // A unit scale of (1, 1) is skipped.
            if (scaleModified.scaleX != 1.0F || scaleModified.scaleY != 1.0F) {
                matrix.preScale(scaleModified.scaleX, scaleModified.scaleY);
            }
        }

        BaseAnimation<PointF, PointF> anchor = this.anchorAnimation;
        if (anchor != null) {
            PointF anchorModified = anchor.getValue();
            if (anchorModified.x != 0.0F || anchorModified.y != 0.0F) {
                // Applied last, so it acts first on points and moves the anchor to the origin
                // before scaling, skew and rotation.
                matrix.preTranslate(-anchorModified.x, -anchorModified.y);
            }
        }

        return matrix;
    }

    /**
     * Blends from the identity toward the transform: translation grows linearly with progress,
     * scale is raised to the power progress, and rotation grows linearly around the anchor as
     * pivot; skew is left out. Example: position (100, 40), scale 4 and rotation 90 at progress
     * 0.5 give a shift of (50, 20), scale 2 and 45 degrees. At progress 0 the result is identity,
     * since Math.pow(x, 0) is 1.
     */
    public Matrix getMatrixAtProgress(float progress) {

        BaseAnimation<?, PointF> position = positionAnimation;
        PointF modifiedPoint = position == null ? null : position.getValue();

        BaseAnimation<ScaleVector, ScaleVector> scale = scaleAnimation;
        ScaleVector scaleModified = scale == null ? null : scale.getValue();
        matrix.reset();

        if (modifiedPoint != null) {
            matrix.preTranslate(modifiedPoint.x * progress, modifiedPoint.y * progress);
        }

        if (scaleModified != null) {
            matrix.preScale((float) Math.pow((double) scaleModified.scaleX, (double) progress), (float) Math.pow((double) scaleModified.scaleY, (double) progress));
        }

        BaseAnimation<Float, Float> rotation = rotationAnimation;
        if (rotation != null) {
            float rotation2 = (Float) rotation.getValue();
            BaseAnimation<PointF, PointF> anchorPoint = this.anchorAnimation;
            PointF anchorPointValue = anchorPoint == null ? null : anchorPoint.getValue();
            // With no anchor animation or a null anchor value the pivot is the origin.
            matrix.preRotate(rotation2 * progress, anchorPointValue == null ? 0.0F : anchorPointValue.x, anchorPointValue == null ? 0.0F : anchorPointValue.y);
        }

        return matrix;
    }

    /**
     * Hands all nine fields to the layer as they are at call time, null ones included; animations
     * that applyValueCallback creates afterward are not added by an earlier call.
     */
    public void addAnimationsToLayer(BaseLayer layer) {
        layer.addAnimation(opacityAnimation);
        layer.addAnimation(startOpacityAnimation);
        layer.addAnimation(endOpacityAnimation);

        layer.addAnimation(anchorAnimation);
        layer.addAnimation(positionAnimation);
        layer.addAnimation(scaleAnimation);
        layer.addAnimation(rotationAnimation);
        layer.addAnimation(skewAnimation);
        layer.addAnimation(skewAngleAnimation);
    }

    /**
     * Clears the nine-value scratch array.
     */
    public final void resetMatrixValues() {
        for (int i = 0; i < 9; ++i) {
            matrixValues[i] = 0.0F;
        }
    }
}
