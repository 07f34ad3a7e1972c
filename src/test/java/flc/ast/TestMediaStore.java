/*
 * install registers the provider under MediaStore.AUTHORITY, so content resolver calls on media
 * Uris reach it. The table name comes from the second path segment, and a fourth segment is read
 * as a row id. query, delete and update combine that id with the caller's selection. insert
 * supplies a cache-file _data path when none is given, and openFile looks up a row's _data and
 * opens that file in the requested mode. The images and video tables share one schema.
 */
package flc.ast;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

import org.robolectric.Robolectric;

/**
 * Robolectric serves no MediaStore: this one keeps the images and video tables in an in-memory
 * SQLite database, and a row's content lives in the file its _data names (a file in the cache
 * directory when the inserter gives none).
 */
public class TestMediaStore extends ContentProvider {
    /**
     * An in-memory database, so rows last only until shutdown closes it.
     */
    private SQLiteDatabase db;

    public static TestMediaStore install() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds a row for file, added at the given second; returns its content Uri. */
    public Uri add(Uri table, File file, String mimeType, long dateAdded, long duration) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateAdded);
        values.put("duration", duration);
        return insert(table, values);
    }

    @Override
    public boolean onCreate() {
        // create(null) opens an in-memory database.
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                    + " _display_name TEXT, mime_type TEXT, relative_path TEXT, _size INTEGER,"
                    + " duration INTEGER, date_added INTEGER)");
        }
        return true;
    }

    /** content://media/external/images/media[/id] → images. */
    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    private static String idSelection(Uri uri, String selection) {
        // Collection Uris have three segments. An item Uri such as .../images/media/5 has four,
        // and becomes "_id=5 AND (selection)", or just "_id=5" when selection is null.
        if (uri.getPathSegments().size() < 4) {
            return selection;
        }
        String byId = "_id=" + ContentUris.parseId(uri);
        // The parentheses stop an OR in the caller's selection from bypassing the id test.
        return selection == null ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables(table(uri));
        return builder.query(db, projection, idSelection(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Works on a copy so the caller's ContentValues are left as they were.
        ContentValues row = new ContentValues(values);
        if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
            File dir = new File(getContext().getCacheDir(), "media");
            dir.mkdirs();
            // The nanoTime prefix keeps the names distinct. A missing display name ends the name
            // in "null". Only the path is recorded here; no file is created.
            row.put(MediaStore.MediaColumns.DATA, new File(dir, System.nanoTime() + "_"
                    + row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).getPath());
        }
        // db.insert returns the new row id, or -1 on failure, and that id is appended to the table
        // Uri.
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, row));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A Uri that matches no row is reported as FileNotFoundException.
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            // parseMode turns "r" into read-only, and "w" into write-only with create and
            // truncate, so writers can create the file named by _data.
            return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), idSelection(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // The values are applied as given; unlike insert, no _data path is filled in.
        return db.update(table(uri), values, idSelection(uri, selection), selectionArgs);
    }

    @Override
    public void shutdown() {
        db.close();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
