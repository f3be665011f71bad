/*
 * Interface for objects that expose a ViewPositionAnimator from the gestures library.
 */
package app.ui.controls;

import com.alexvasilkov.gestures.animation.ViewPositionAnimator;

public interface PositionAnimatorProvider {
    ViewPositionAnimator getPositionAnimator();
}
