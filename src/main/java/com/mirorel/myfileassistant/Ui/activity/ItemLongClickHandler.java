package com.mirorel.myfileassistant.Ui.activity;

import com.mirorel.myfileassistant.adapter.AudioAdapter;

/**
 * AudioAdapter's long-press listener; the adapter reads the audio screen from it and acts on its list.
 */
public class ItemLongClickHandler implements AudioAdapter.OnItemLongClickListener {
    /**
     * Public so AudioAdapter can reach the screen; it is fixed for the handler's whole life.
     */
    public final AudioActivity activity;

    public ItemLongClickHandler(AudioActivity activity) {
        this.activity = activity;
    }
}
