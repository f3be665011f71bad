/*
 * Finishes a copy in the albums screen. After a 20 ms delay it empties the shared temp file list,
 * shows a toast, posts a FileListEvent with the copied files and code 1, and dismisses the
 * progress dialog if it is showing.
 */
package app.gallery2;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.core.BusManager;
import app.core.SharedFileLists;
import events.FileListEvent;

import java.util.ArrayList;

public class CopyDoneTask implements Runnable {
    public final AlbumsFragment host;
    public final ArrayList copiedFiles;

    public CopyDoneTask(AlbumsFragment albumsFragment, ArrayList arrayList) {
        host = albumsFragment;
        copiedFiles = arrayList;
    }

    public final void finishCopy(ArrayList arrayList) {
        // A new empty list replaces tempFiles rather than clearing the old one, so any holder of
        // the old list keeps its contents.
        SharedFileLists.tempFiles = new ArrayList<>();
        Toast.makeText(host.requireContext(), "Files copied successfully..", 0).show();
        BusManager.getInstance().post(new FileListEvent(arrayList, 1, new ArrayList<String>()));
        if (host.progressDialog != null && host.progressDialog.isShowing()) {
            host.progressDialog.dismiss();
        }
    }

    @Override
    public final void run() {
        // The handler uses the current thread's looper, so run() must be called on a thread that
        // has one.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            public void run() {
                finishCopy(copiedFiles);
            }
        }, 20);
    }
}
