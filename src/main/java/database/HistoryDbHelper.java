/*
 * Opens, and on first use creates, the SQLite file history.db at schema version 1; onCreate runs
 * only when the file is new, giving both tables the same five columns with an auto-incrementing
 * row id.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The transfer history database: one table of sent files and one of received files.
 */
public class HistoryDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "history.db";

    public HistoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE sendhistory (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, path TEXT, size INTEGER, time INTEGER)");
        db.execSQL("CREATE TABLE receivehistory (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, path TEXT, size INTEGER, time INTEGER)");
    }

    /**
     * Runs only when the version passed to the constructor rises above the one stored in the file;
     * it changes nothing, so the tables keep their first layout.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
