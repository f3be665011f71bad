package messages;

import android.content.Context;
import android.widget.Toast;

import app.core.BusManager;

/**
 * Tells the user how many items a favourites action changed, then hands back the bus the caller
 * posts the update on.
 */
public final class SnackbarFactory {

    /** Shows "count" followed by the message, e.g. "3 items added to favourites". */
    public static BusManager showMessage(int count, String message, Context context, int duration) {
        // No space is added between them, so the message must start with one, e.g. " items added".
        Toast.makeText(context, count + message, duration).show();
        return BusManager.getInstance();
    }
}
