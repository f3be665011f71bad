/*
 * Touch listener that returns true for every event, so the view's own touch handling never runs.
 * It ignores the constructor argument and reads StickerActivity.initMarker without using it.
 */
package app.editor;

import android.view.MotionEvent;
import android.view.View;

import com.mirorel.myfileassistant.edit.StickerActivity;

public class StickerTouchListener implements View.OnTouchListener {
    public StickerTouchListener(StickerActivity stickerActivity) {
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int i = StickerActivity.initMarker;
        return true;
    }
}
