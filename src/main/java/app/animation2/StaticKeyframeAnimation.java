/*
 * An animation with no keyframes whose value always comes from its value callback. The fixed
 * staticValue is passed as both start and end, and the stored progress fills all three progress
 * arguments. getValueAtKeyframe defers to getValue, the start progress is reported as 1, and
 * listeners are notified only while a callback is set.
 */
package app.animation2;

import java.util.Collections;

import app.value.Keyframe;

public class StaticKeyframeAnimation<K, A> extends BaseAnimation<K, A> {

    public final A staticValue;

    @Override
    public A getValue() {
        return (A) this.valueCallback.getValue(0.0F, 0.0F, this.staticValue, this.staticValue, progress, progress, progress);
    }

    public StaticKeyframeAnimation(ValueCallback valueCallback, A nonAnimatedValue) {
        super(Collections.emptyList());
        this.setValueCallback(valueCallback);
        this.staticValue = nonAnimatedValue;
    }

    @Override
    public A getValueAtKeyframe(Keyframe<K> keyframe, float keyframeProgress) {
        return this.getValue();
    }

    @Override
    public float getStartProgress() {
        return 1.0F;
    }

    @Override
    public void notifyListeners() {
        if (this.valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }
}
