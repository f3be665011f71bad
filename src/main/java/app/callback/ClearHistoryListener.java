/*
 * Clears transfer history on confirm. It opens a HistoryDbHelper on the SettingActivity and
 * deletes every row of the sendhistory and receivehistory tables. It then shows a long "deleted"
 * toast and closes the confirmation dialog.
 */
package app.callback;

import android.app.Dialog;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.Ui.activity.SettingActivity;

import java.util.Objects;

import database.HistoryDbHelper;

public class ClearHistoryListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final Dialog dialog;

    public ClearHistoryListener(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(this.activity);
        SQLiteOpenHelper historyDbHelper = new HistoryDbHelper(activity);
        // A null where clause makes delete remove all rows of the table.
        historyDbHelper.getWritableDatabase().delete("sendhistory", null, null);
        historyDbHelper.getWritableDatabase().delete("receivehistory", null, null);
        Toast.makeText(activity, activity.getResources().getString(R.string.deleted_msg), Toast.LENGTH_LONG).show();
        // The dialog is closed only after both deletes return, so a database exception leaves it
        // open.
        dialog.dismiss();
    }
}
