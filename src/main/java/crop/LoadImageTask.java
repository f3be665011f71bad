/*
 * Loads a bitmap for a CropImageView and delivers it to a CropLoadCallback through the view's E
 * handler. run() keeps the view's U flag true for the whole attempt and resets it in finally, even
 * on failure. It stores a non-null URI in F, takes the bitmap from CropImageView.a, then posts a
 * step that shows it in the host preview. That step also redraws when M is set, and any exception
 * is routed to the callback's a method.
 */
package crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;

import editor.CropLoadCallback;

public class LoadImageTask implements Runnable {
    public final  CropImageView cropView;
    public final  Uri sourceUri;
    public final  n9.a_2 loadCallback;

    public LoadImageTask(CropImageView view, Uri uri, n9.a_2 callback) {
        this.cropView = view;
        this.sourceUri = uri;
        this.loadCallback = callback;
    }

    @Override
    public void run() {
        try {
            this.cropView.U.set(true);
            // A null URI leaves the F already on the view in place.
            if (this.sourceUri != null) {
                this.cropView.F = this.sourceUri;
            }
            final Bitmap croppedBitmap = CropImageView.a(this.cropView);
            this.cropView.E.post(
                    new Runnable() {
                        @Override public void run() {
                            if (loadCallback != null) {
                                CropLoadCallback callback = (CropLoadCallback) loadCallback;
                                callback.host.preview.setBitmap(croppedBitmap, true);
                                callback.host.onImageLoaded();
                                // After the host is notified, the file named by the callback's
                                // sourceUri string is deleted, and the result of delete is
                                // ignored.
                                new File(callback.sourceUri.toString()).delete();
                            }
                            if (cropView.M) {
                                cropView.invalidate();
                            }
                        }
                    });
        } catch (final Exception e) {
            // With a null callback the error is dropped, though U is still reset by the finally
            // block.
            if (this.loadCallback != null) {
                // report on the main thread
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ((CropLoadCallback) this.loadCallback).a(e);
                } else {
                    this.cropView.E.post(new ErrorCallbackTask(this.cropView, this.loadCallback, e));
                }
            }
        } finally {
            this.cropView.U.set(false);
        }
    }
}
