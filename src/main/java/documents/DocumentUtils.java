package documents;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads single columns of a document from its provider.
 */
public final class DocumentUtils {

    private DocumentUtils() {
    }

    /**
     * The document's value in column (e.g. "_size"), or defaultValue when the provider has no row,
     * no such column, a null value, or fails.
     */
    public static long getLong(Context context, Uri uri, String column, long defaultValue) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
