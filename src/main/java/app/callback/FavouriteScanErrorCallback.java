/*
 * Single shared error callback for the favourites screen: it casts the result to Throwable, so a
 * non-null result of another type throws ClassCastException, and then only reads a static value of
 * FavouriteActivity.
 */
package app.callback;

import com.mirorel.myfileassistant.Ui.activity.FavouriteActivity;

import callback.ResultCallback;

public final class FavouriteScanErrorCallback implements ResultCallback {
    public static final FavouriteScanErrorCallback instance = new FavouriteScanErrorCallback();

    @Override // ad.ResultCallback
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        int i = FavouriteActivity.REQUEST_CODE;
    }
}
