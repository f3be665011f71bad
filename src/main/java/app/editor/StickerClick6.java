/*
 * Click listener that passes every click, with the clicked view, to saveSticker on the
 * StickerActivity given at construction. It keeps no other state.
 */
package app.editor;

import android.view.View;

import com.mirorel.myfileassistant.edit.StickerActivity;

public class StickerClick6 implements View.OnClickListener {
    public final StickerActivity activity;

    public StickerClick6(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        activity.saveSticker(view);
    }
}
