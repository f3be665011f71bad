/*
 * Handles the activity result of a delete that PhotosFragment started. Only on RESULT_OK (-1) does
 * it drop the groupNames paths from the recent list and broadcast them in a PathListEvent. It also
 * prunes the selected items and any emptied date headers from fragment.items, then updates the
 * groups and the UI. Any other result changes nothing.
 */
package app.gallery2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.widget.Toast;

import app.core.BusManager;
import events.PathListEvent;
import app.model.DateHeaderItem;
import app.model.MediaItem;
import com.mirorel.myfileassistant.R;

import java.util.ArrayList;
import java.util.Objects;

public class DeleteResultHandler implements ActivityResultCallback<ActivityResult> {
    public final PhotosFragment fragment;

    public DeleteResultHandler(PhotosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        PhotosFragment fragment = this.fragment;
        ActivityResult activityResult = obj;
        Objects.requireNonNull(fragment);
        if (activityResult.getResultCode() == -1) {
            for (int i = 0; i < fragment.groupNames.size(); i++) {
                fragment.removeRecentPath(fragment.groupNames.get(i));
            }
            BusManager busManager = BusManager.getInstance();
            PathListEvent pathListEvent = new PathListEvent(fragment.groupNames);
            busManager.post(pathListEvent);
            // Example: with items [H1, A(selected), H2, B] and i2 = 1, both neighbours of A are
            // headers, so A and H1 are removed, leaving [H2, B]. i2 drops to 0, and the loop's
            // increment resumes at 1.
            for (int i2 = 0; i2 < fragment.items.size(); i2++) {
                if (fragment.items.get(i2) != null && (fragment.items.get(i2) instanceof MediaItem) && ((MediaItem) fragment.items.get(i2)).selected) {
                    boolean z = i2 != 0 && (fragment.items.get(i2 - 1) instanceof DateHeaderItem);
                    boolean z2 = i2 < fragment.items.size() + -2 && (fragment.items.get(i2 + 1) instanceof DateHeaderItem);
                    // A header left without items is removed with the last one
                    if ((!z || !z2) && i2 != fragment.items.size() - 1 || !z) {
                        fragment.items.remove(i2);
                    } else {
                        fragment.items.remove(i2);
                        fragment.items.remove(i2 - 1);
                    }
                    // Stepping back one before the loop's increment makes the next pass look again
                    // at the index just emptied, where the following entry has moved.
                    if (i2 != 0) {
                        i2--;
                    }
                }
            }
            fragment.removeFromGroups(fragment.groupNames, new ArrayList<>());
            fragment.updateSelectionBar(false, 0);
            fragment.adapter.notifyDataSetChanged();
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.delete_image_success), 0).show();
        }
    }
}
