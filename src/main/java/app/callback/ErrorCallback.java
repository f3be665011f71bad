/*
 * Shared result callback that receives a Throwable and does nothing further. A non-Throwable
 * argument fails the cast with ClassCastException.
 */
package app.callback;

import callback.ResultCallback;

import com.mirorel.myfileassistant.Ui.activity.ImageActivity;

public final class ErrorCallback implements callback.ResultCallback {
	public static final ErrorCallback INSTANCE = new ErrorCallback();

	@Override
	public final void onResult(Object obj) {
		// Errors are ignored.
		Throwable e = (Throwable) obj;
		int i = ImageActivity.DEFAULT_SORT;
	}
}
