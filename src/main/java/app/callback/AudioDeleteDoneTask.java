/*
 * Refreshes the audio screen once a delete has finished. It clears the selection, hides the bottom
 * options bar, redraws the list and closes any progress dialog. It then shows either the list or
 * the empty view, and finally a success toast, all by writing to the activity's public fields.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.AudioActivity;

public class AudioDeleteDoneTask implements Runnable {
    public final AudioActivity activity;

    public AudioDeleteDoneTask(AudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateSelection(true, false, 0);
        activity.llBottomOption.setVisibility(View.GONE);
        if (activity.adapter != null) activity.adapter.notifyDataSetChanged();

        // Both checks are needed because the dialog may never have been created or may already be
        // closed, and dismissing it then is skipped.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // A null list counts as empty, so after deleting the last item the empty view replaces the
        // list.
        if (activity.audioList == null || activity.audioList.size() == 0) {
            activity.recyclerView.setVisibility(View.GONE);
            activity.llEmpty.setVisibility(View.VISIBLE);
        } else {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.llEmpty.setVisibility(View.GONE);
        }

        Toast.makeText(activity,
                activity.getResources().getString(R.string.delete_sucess_msg),
                Toast.LENGTH_SHORT).show();
    }
}
