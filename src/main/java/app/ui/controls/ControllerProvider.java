/*
 * Interface for objects that expose a GestureController from the gestures library.
 */
package app.ui.controls;

import com.alexvasilkov.gestures.GestureController;

public interface ControllerProvider {
    GestureController getController();
}
