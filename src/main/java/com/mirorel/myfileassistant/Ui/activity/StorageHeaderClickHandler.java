package com.mirorel.myfileassistant.Ui.activity;

import com.mirorel.myfileassistant.adapter.HeaderListAdapter;

/**
 * The breadcrumb listener of the storage screen; HeaderListAdapter reads the activity from it to
 * cut pathList back to the tapped folder and load that folder again.
 */
public class StorageHeaderClickHandler implements HeaderListAdapter.OnHeaderClickListener {
    /**
     * Kept public and final because HeaderListAdapter reaches the activity through this field.
     */
    public final StorageActivity activity;

    public StorageHeaderClickHandler(StorageActivity activity) {
        this.activity = activity;
    }
}
