/*
 * Mutable holder for one Cursor, initially null; the constructor argument is ignored.
 */
package dynamite;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor = null;

    public CursorHolder() {}

    public CursorHolder(j7.a_2 source) {}
}
