/*
 * Lists the interval names as a single choice and stores the chosen entry in the preferences that
 * the changer and boot receiver read. Names and values are two parallel arrays matched by
 * position, so they need the same length and order. Each value is parsed as a long of
 * milliseconds; in the tests, position 3 stores 3600000.
 */
package calbelio.pubg.wallpaper.hd.pubgwallpaper.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import calbelio.pubg.wallpaper.hd.pubgwallpaper.R;
import calbelio.pubg.wallpaper.hd.pubgwallpaper.utils.Constant;

/**
 * Lets the user pick how often the wallpaper changer moves to the next image; the first entry is
 * the default interval.
 */
public class WallpaperSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_setting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This is the same preferences file the alarm code reads, so the choice takes effect the
        // next time the alarm is set.
        final SharedPreferences prefs = getApplicationContext().getSharedPreferences(Constant.LIVE_WALL, Context.MODE_PRIVATE);
        final String[] times = getResources().getStringArray(R.array.wall_change_time_values);

        ListView lvWallChangeTime = findViewById(R.id.lvWallChangeTime);
        lvWallChangeTime.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice,
                getResources().getStringArray(R.array.wall_change_time_names)));
        // With nothing saved, position 0 is checked.
        lvWallChangeTime.setItemChecked(prefs.getInt(Constant.WALL_CHANGE_TIME_POS, 0), true);
        lvWallChangeTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // commit writes synchronously, so the changer sees the new interval as soon as
                // this screen closes; the position is kept as well so the list reopens on the same
                // row.
                prefs.edit()
                        .putLong(Constant.WALL_CHANGE_TIME, Long.parseLong(times[position]))
                        .putInt(Constant.WALL_CHANGE_TIME_POS, position)
                        .commit();
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
