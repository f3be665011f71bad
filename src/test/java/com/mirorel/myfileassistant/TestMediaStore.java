/*
 * Serves MediaStore-style queries from an in-memory SQLite table. install registers the provider,
 * which runs onCreate and creates the table; tests then call add for each file they write. query
 * narrows rows by media_type when the URI path names images, audio or video, while insert, update
 * and delete ignore the URI and work on the whole table.
 */
package com.mirorel.myfileassistant;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * Robolectric has no MediaStore provider: this one answers the "media" authority from a table of rows for files a
 * test writes. Files, images, video and audio URIs filter the one table by media_type.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * In-memory database, so rows do not carry over to another provider instance.
     */
    private SQLiteDatabase db;

    /** Registers the provider for the "media" authority and returns it. */
    public static TestMediaStore install() {
        // setupContentProvider creates the provider, calls onCreate and binds it to the authority
        // for the content resolver.
        return Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // Columns carry MediaStore's column names, so queries that project those names resolve;
        // ids autoincrement.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT,"
                + " _size INTEGER, date_added INTEGER, date_modified INTEGER, mime_type TEXT, media_type INTEGER,"
                + " bucket_display_name TEXT, bucket_id TEXT, duration INTEGER, album TEXT, artist TEXT, album_id INTEGER,"
                + " width INTEGER, height INTEGER, orientation INTEGER, is_music INTEGER)");
        return true;
    }

    /** Adds a row for an existing file; its MIME type (and so its media type) comes from the extension. */
    public long add(File file) {
        String name = file.getName();
        // Text after the last dot, lower-cased: "photo.JPG" gives "jpg", and "README" gives "",
        // which maps to no MIME type.
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", name);
        v.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        v.put("_size", file.length());
        // File times are in milliseconds and these columns hold seconds, so 5000 ms is stored as
        // 5.
        v.put("date_added", file.lastModified() / 1000);
        v.put("date_modified", file.lastModified() / 1000);
        v.put("mime_type", mime);
        // image → 1, audio → 2, video → 3, anything else or unknown → 0; "image/jpeg" gives 1.
        v.put("media_type", mime == null ? 0 : mime.startsWith("image/") ? 1 : mime.startsWith("audio/") ? 2 : mime.startsWith("video/") ? 3 : 0);
        v.put("bucket_display_name", file.getParentFile().getName());
        // The parent path's hash, so every file in one folder shares a bucket_id.
        v.put("bucket_id", String.valueOf(file.getParent().hashCode()));
        // Duration, album, artist, album_id and is_music are the same for every row, images
        // included.
        v.put("duration", 1000);
        v.put("album", "Album");
        v.put("artist", "Artist");
        v.put("album_id", 1);
        v.put("is_music", 1);
        // The new row id, or -1 if the insert fails.
        return db.insert("files", null, v);
    }

    private static String typeFilter(Uri uri) {
        String path = uri.getPath();
        // "/external/images/media" gives "media_type=1"; a path naming none of the three gives
        // null, and every row is seen.
        return path.contains("/images/") ? "media_type=1" : path.contains("/audio/") ? "media_type=2"
                : path.contains("/video/") ? "media_type=3" : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("files");
        String filter = typeFilter(uri);
        if (filter != null) {
            // appendWhere is ANDed with the caller's selection.
            builder.appendWhere(filter);
        }
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The URI's media type is not applied, so media_type comes only from the values; the
        // result is the given URI with the new id appended.
        return Uri.withAppendedPath(uri, String.valueOf(db.insert("files", null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The URI is ignored: only the selection picks rows, and a null selection affects every
        // row.
        return db.delete("files", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, selection, selectionArgs);
    }
}
