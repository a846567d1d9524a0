/*
 * Shows the stored favourite images in a grid. onCreate builds an empty adapter and opens the
 * database, onResume turns the rows into JSON objects and hands them to the adapter, and onDestroy
 * closes the database. The grid calls checkInit on each tap, which counts toward the interstitial.
 * The database connection lasts for the activity's whole life, so getFavImages depends on onCreate
 * having opened it.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.adapter.CatWiseImageAdapter;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.db.DBManager;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.model.CatWiseImage;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.ListActionAd;

/**
 * Grid of the favourite images stored by the viewers.
 */
public class CatWiseImagesActivity extends AppCompatActivity {

    private CatWiseImageAdapter adapter;
    private DBManager dbManager;
    private ListActionAd listActionAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_wise_images);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        RecyclerView gridRecyclerView = findViewById(R.id.gridRecyclerView);
        gridRecyclerView.setLayoutManager(new GridLayoutManager(this, Constant.GRID_SIZE));
        // Starts empty, because the rows arrive in onResume, which runs after onCreate.
        adapter = new CatWiseImageAdapter(this, new JSONArray());
        gridRecyclerView.setAdapter(adapter);
        dbManager = new DBManager(this);
        dbManager.open();
        // The second argument becomes the interstitial's ad unit id.
        listActionAd = new ListActionAd(this, Constant.getCatWiseImageToMainInit());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so an image unmarked in the viewer leaves the grid.
        adapter.updateDataSet(getFavImages());
    }

    private JSONArray getFavImages() {
        JSONArray favImages = new JSONArray();
        // Columns are read by position (0 id, 1 path, 2 name, 3 description), so the query's
        // column order must match.
        Cursor cursor = dbManager.fetchAllFavImages();
        try {
            // The loop starts wherever the cursor stands, so it expects the cursor on its first
            // row; an empty cursor is already after last and gives an empty array.
            while (!cursor.isAfterLast()) {
                favImages.put(new JSONObject()
                        .put(CatWiseImage.IMG_ID, cursor.getInt(0))
                        .put(CatWiseImage.IMG_PATH, cursor.getString(1))
                        .put(CatWiseImage.IMG_NAME, cursor.getString(2))
                        .put(CatWiseImage.IMG_DESC, cursor.getString(3)));
                cursor.moveToNext();
            }
        } catch (JSONException e) {
            // A JSON error ends the loop early but keeps the rows already read; the cursor is
            // still closed below.
            e.printStackTrace();
        }
        cursor.close();
        return favImages;
    }

    /**
     * Called by the grid on every tap.
     */
    public void checkInit() {
        listActionAd.countAction();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the open in onCreate, so the connection is released with the activity.
        dbManager.close();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
