/*
 * Runnable that hands a stored Throwable to the callback's a method, casting the callback to
 * CropLoadCallback; the view argument is not kept.
 */
package crop;

import com.isseiaoki.simplecropview.CropImageView;

import editor.CropLoadCallback;

public class ErrorCallbackTask implements Runnable {
    public final   n9.a_2 errorCallback;
    public final  Throwable error;

    public ErrorCallbackTask(CropImageView view, n9.a_2 callback, Throwable error) {
        this.errorCallback = callback;
        this.error = error;
    }

    @Override public void run() {
        ((CropLoadCallback) this.errorCallback).a(this.error);
    }
}
