/*
 * Names the favourites table and its columns, which DBManager uses in its queries, and creates
 * that table when the database is first made. When the stored version is older than DB_VERSION,
 * the table is dropped and rebuilt empty, so saved favourites do not survive an upgrade.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String TAG = "DatabaseHelper";

    public static final String TABLE_NAME = "FAV_IMAGES";
    public static final String _ID = "img_id";
    public static final String PATH = "img_path";
    public static final String TITLE = "img_name";
    public static final String DESC = "img_desc";

    static final String DB_NAME = "WALLPAPER.DB";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which clears the
     * table.
     */
    static final int DB_VERSION = 3;


    /**
     * img_id is a plain INTEGER without a key. Path and name must be present, and the description
     * may be null.
     */
    private static final String CREATE_TABLE = "create table " + TABLE_NAME + "(" + _ID
            + " INTEGER," + PATH + " TEXT NOT NULL," + TITLE
            + " TEXT NOT NULL," + DESC + " TEXT);";

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

}
