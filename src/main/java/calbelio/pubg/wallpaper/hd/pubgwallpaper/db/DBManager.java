/*
 * Wraps the favourites table in SQLite. open creates a DatabaseHelper and a writable database, and
 * every insert, query and delete goes through that handle. open must therefore be called before
 * any of them, and close releases the database through the helper.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DBManager {

    private static final String TAG = "DBManager";
    private DatabaseHelper dbHelper;

    private Context context;
    private SQLiteDatabase database;

    public DBManager(Context c) {
        context = c;
    }

    public DBManager open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        // getWritableDatabase creates or upgrades the table through DatabaseHelper on first use
        // and throws SQLException if the database cannot be opened.
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }


    public void insertfavImage(int id, String img_path, String img_name, String img_desc) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(DatabaseHelper._ID, id);
        contentValues.put(DatabaseHelper.PATH, img_path);
        contentValues.put(DatabaseHelper.TITLE, img_name);
        contentValues.put(DatabaseHelper.DESC, img_desc);

        // The table puts no key or uniqueness on img_id, so calling this twice with one id leaves
        // two rows; deleteFavImage then removes both.
        database.insert(DatabaseHelper.TABLE_NAME, null, contentValues);
    }

    public Cursor fetchAllFavImages() {
        String[] coloums = new String[]{
                DatabaseHelper._ID,
                DatabaseHelper.PATH,
                DatabaseHelper.TITLE,
                DatabaseHelper.DESC};

        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, coloums, null, null, null, null, null);
        if (cursor != null) {
            // The caller receives the cursor already moved to its first row, or past the end when
            // the table is empty, and is responsible for closing it.
            cursor.moveToFirst();
        }

        return cursor;
    }

    public boolean isExists(String imgId) {
        String[] projection = {
                DatabaseHelper._ID
        };

        String selection = DatabaseHelper._ID + "= ?";
        // The id is bound as a query argument rather than joined into the SQL text.
        String[] selectionArgs = {imgId};

        Cursor cursor = database.query(
                DatabaseHelper.TABLE_NAME,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                null
        );

        // Only the count matters, so the cursor is closed here before returning.
        boolean isExists = cursor.getCount() > 0;
        cursor.close();

        return isExists;
    }

    public void deleteFavImage(String str) {
        // a null id matches no row
        if (str == null) {
            return;
        }
        // Removes every row carrying this id; an id with no rows changes nothing.
        database.delete(DatabaseHelper.TABLE_NAME, DatabaseHelper._ID + "=?", new String[]{str});
    }

}
